/*
 * Dialog button handler for RegisterActivity that ends the registration screen with its exit
 * transition. The dialog argument is only null-checked.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.RegisterActivity;

/**
 * Dialog action that finishes the register activity; the dialog's dismiss() is not called
 * here.
 */
public final class FinishRegisterAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final RegisterActivity activity;

    public FinishRegisterAction(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The activity held in the final field at construction is the one finished, whichever
        // dialog invoked this.
        activity.finishAfterTransition();
        return Unit.INSTANCE;
    }
}
