package app.ui.callback;

import android.app.Activity;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.CustomerServiceCenterActivity;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback that opens the customer service center from the owner's activity, then dismisses
 * the dialog.
 */
public final class CustomerServiceAction2 extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final OpenClassDetailsActivity.ClickListener owner;

    public CustomerServiceAction2(OpenClassDetailsActivity.ClickListener listener) {
        super(1);
        this.owner = listener;
    }

    @Override
    public Unit invoke(GalnoViaDialog appDialog) {
        // The activity is cast because start takes an Activity.
        CustomerServiceCenterActivity.start((Activity) this.owner.activity);
        appDialog.dismiss();
        return Unit.INSTANCE;
    }
}
