package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ids.GalnoViaDialog;

/**
 * Stateless, so the single INSTANCE is shared; it only calls dismiss() on the given dialog.
 */
public final class CloseDialogAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    public CloseDialogAction() {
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
