package core.common.helper.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short helpers shared by the network calls.
 */
public final class CommonHelper {
    private CommonHelper() {
    }

    /** Delivers the stream's results on the main thread; message names the expression. */
    public static <T> Observable<T> observeOnMainThread(Observable<T> observable, String message) {
        Observable<T> result = observable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
