/*
 * Dialog button handler that closes whatever GalnoViaDialog it receives. CancelLessonCallback
 * passes the shared INSTANCE as the first of its dialog's two button handlers.
 */
package app.ui.callback;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so the single INSTANCE is shared; it only dismisses the given dialog.
 */
public final class CancelDialogAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    public CancelDialogAction() {
        // super(1) gives Kotlin's Lambda base an arity of one, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        it.dismiss();
        return Unit.INSTANCE;
    }
}
