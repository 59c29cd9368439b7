package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared INSTANCE serves as the cancel dialog's left button.
 */
public final class DismissDialogAction extends Lambda implements Function1<GalnoViaDialog, Unit> {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(GalnoViaDialog dialog) {
        // A null dialog throws instead of being ignored.
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "it");
            throw null;
        }
        dialog.a(false, false);
        return Unit.INSTANCE;
    }
}
