/*
 * Zero-argument function that does nothing. SaveClassReportImagePermission passes its shared
 * INSTANCE to subscribeBy as the completion handler.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpReportAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpReportAction INSTANCE = new NoOpReportAction();

    public NoOpReportAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
