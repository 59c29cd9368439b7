/*
 * Error handler that only prints the stack trace. SaveClassReportImagePermission passes the shared
 * INSTANCE as subscribeBy's onError, so a failed decode or media-store insert there is logged and
 * the user sees no message.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintErrorReportAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorReportAction INSTANCE = new PrintErrorReportAction();

    public PrintErrorReportAction() {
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
