/*
 * RxJava mapping step that ignores the value it receives and returns what
 * ShareUtils.saveBitmapToFile gives for the context and path fixed at construction.
 */
package app.image;

import android.content.Context;

import io.reactivex.functions.Function;

public final class CachedPathLoader<T, R> implements Function<T, R> {
    public final Context context;
    public final String path;

    @Override
    public Object apply(Object obj) {
        return ShareUtils.INSTANCE.saveBitmapToFile(this.context, this.path);
    }

    public CachedPathLoader(Context context, String str) {
        this.context = context;
        this.path = str;
    }
}
