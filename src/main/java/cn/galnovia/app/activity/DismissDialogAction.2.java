package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler for the second button of the OrderActivity confirm dialogs. Both shared instances only
 * dismiss the dialog.
 */
public final class DismissDialogAction extends Lambda implements Function1<GalnoViaDialog, Unit> {
    /**
     * The delete dialog uses index 0 and the cancel dialog uses index 1. Both behave the same.
     */
    public static final DismissDialogAction dismissForDelete = new DismissDialogAction(0);
    public static final DismissDialogAction dismissForCancel = new DismissDialogAction(1);
    public final int index;

    public final void dismiss(GalnoViaDialog it) {
        it.dismiss();
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        // Only the two shared instances are valid
        if (this.index != 0 && this.index != 1) {
            throw null;
        }
        this.dismiss(it);
        return Unit.INSTANCE;
    }

    public DismissDialogAction(int index) {
        super(1);
        this.index = index;
    }
}
