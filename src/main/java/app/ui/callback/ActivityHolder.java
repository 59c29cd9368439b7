/*
 * Runs when the hotline dialog's confirm button is pressed. The dialog is closed first, then
 * XPermissionsManager's RequestPermissionsActivity is started to ask for CALL_PHONE. The answer
 * goes to the static listener set here, a CallPermissionCallback that holds this object and,
 * through owner, the HotlineClickListener.
 */
package app.ui.callback;

import android.app.Application;
import android.content.Intent;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.AboutActivity;

import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the about screen's hotline dialog: closes the dialog and asks for CALL_PHONE;
 * CallPermissionCallback places the call once it is granted.
 */
public final class ActivityHolder extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final AboutActivity.HotlineClickListener owner;

    public ActivityHolder(AboutActivity.HotlineClickListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(GalnoViaDialog dialog) {
        dialog.dismiss();
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.CALL_PHONE");
        // With no application registered in XPermissionsManager, nothing is requested and the
        // dialog simply closes.
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            // The listener is static, so it must be set before the activity starts; a later
            // request replaces it.
            XPermissionsManager.mOnRequestPermissionsListener = new CallPermissionCallback(this);
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(RequestPermissionsActivity.EXTRA_REQUEST_CODE, 0);
            intent.putStringArrayListExtra(RequestPermissionsActivity.EXTRA_PERMISSIONS, permissions);
            application.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
