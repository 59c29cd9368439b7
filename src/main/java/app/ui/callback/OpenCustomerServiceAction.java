/*
 * Second button handler of the dialog that CancelLessonCallback shows for reply code "606". It
 * starts the customer service center from that callback's activity, then closes the dialog.
 */
package app.ui.callback;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.CustomerServiceCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the customer service center from the cancel-lesson callback's activity, then dismisses
 * the dialog.
 */
public final class OpenCustomerServiceAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final CancelLessonCallback navigator;

    public OpenCustomerServiceAction(CancelLessonCallback navigator) {
        super(1);
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The activity comes from the callback's final field, set when the callback was built, not
        // from the dialog.
        CustomerServiceCenterActivity.start(navigator.activity);
        it.dismiss();
        return Unit.INSTANCE;
    }
}
