package app.ui.callback;

import android.app.Activity;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.CustomerServiceCenterActivity;
import cn.galnovia.app.activity.OpenClassDetailsActivity$e;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback that opens the customer service center from the owner's this$0, then calls
 * a(false, false) on the dialog.
 */
public final class CustomerServiceAction2 extends Lambda implements Function1<GalnoViaDialog, Unit> {
    public final OpenClassDetailsActivity$e owner;

    public CustomerServiceAction2(OpenClassDetailsActivity$e listener) {
        super(1);
        this.owner = listener;
    }

    @Override
    public Unit invoke(GalnoViaDialog appDialog) {
        // this$0 is cast because start takes an Activity.
        CustomerServiceCenterActivity.start((Activity) this.owner.this$0);
        appDialog.a(false, false);
        return Unit.INSTANCE;
    }
}
