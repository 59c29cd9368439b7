package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared negative action for GalnoViaDialog; it does nothing but dismiss.
 */
public final class DialogDismissAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public Unit invoke(GalnoViaDialog dialog) {
        // dismisses the dialog
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissAction() {
        // Arity 1 matches the single GalnoViaDialog argument of invoke.
        super(1);
    }
}
