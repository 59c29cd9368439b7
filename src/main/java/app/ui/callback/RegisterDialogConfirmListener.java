package app.ui.callback;

import android.app.Activity;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "去注册" button of the unregistered-number dialog: closes the dialog and opens RegisterActivity
 * with the number filled in.
 */
public final class RegisterDialogConfirmListener extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final Activity activity;
    public final String phoneNumber;

    public RegisterDialogConfirmListener(Activity activity, String phoneNumber) {
        super(1);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Unit invoke(GalnoViaDialog dialog) {
        dialog.dismiss();
        RegisterActivity.Companion.start(activity, phoneNumber);
        return Unit.INSTANCE;
    }
}
