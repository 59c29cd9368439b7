/*
 * Error handler that only prints a Throwable's stack trace. SaveWebImagePermission passes the
 * shared INSTANCE as subscribeBy's onError, so a failed decode or media-store insert is logged
 * without any toast.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    public PrintErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        it.printStackTrace();
        return Unit.INSTANCE;
    }
}
