package cn.galnovia.app.activity;

import app.core.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared negative action for ConfirmDialog; it does nothing but dismiss.
 */
public final class DialogDismissAction extends Lambda<Unit> implements Function1<ConfirmDialog, Unit> {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public Unit invoke(ConfirmDialog dialog) {
        // dismisses the dialog
        dialog.a(false, false);
        return Unit.INSTANCE;
    }

    public DialogDismissAction() {
        // Arity 1 matches the single ConfirmDialog argument of invoke.
        super(1);
    }
}
