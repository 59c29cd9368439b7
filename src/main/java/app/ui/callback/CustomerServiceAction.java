/*
 * A dialog callback that opens the customer-service centre from the activity of the
 * CancelBookingCallback that created it, then closes the dialog it receives.
 */
package app.ui.callback;

import android.app.Activity;

import app.ids.GalnoViaDialog;

import cn.galnovia.app.activity.CustomerServiceCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerServiceAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final CancelBookingCallback owner;

    public CustomerServiceAction(CancelBookingCallback cancelBookingCallback) {
        super(1);
        this.owner = cancelBookingCallback;
    }

    @Override
    public Unit invoke(GalnoViaDialog galnoViaDialog) {
        if (galnoViaDialog != null) {
            // The service screen is started before the dismiss, using the owner's activity field
            // cast to Activity.
            CustomerServiceCenterActivity.start((Activity) this.owner.activity);
            galnoViaDialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(galnoViaDialog, "it");
        throw null;
    }
}
