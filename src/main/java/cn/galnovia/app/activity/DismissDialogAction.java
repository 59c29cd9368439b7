package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared INSTANCE serves as the cancel dialog's left button. OrderActivity's
 * delete and cancel confirm dialogs use dismissForDelete (index 0) and dismissForCancel (index 1)
 * for their second button; they behave the same.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
    public static final DismissDialogAction dismissForDelete = new DismissDialogAction(0);
    public static final DismissDialogAction dismissForCancel = new DismissDialogAction(1);
    public final int index;

    public DismissDialogAction() {
        this(-1);
    }

    public DismissDialogAction(int index) {
        super(1);
        this.index = index;
    }

    public final void dismiss(GalnoViaDialog it) {
        it.dismiss();
    }

    @Override
    public Unit invoke(GalnoViaDialog dialog) {
        // A null dialog throws instead of being ignored.
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "it");
            throw null;
        }
        this.dismiss(dialog);
        return Unit.INSTANCE;
    }
}
