/*
 * Listens for the outcome of the open class-room permission request for one room. When permissions
 * are granted, it requests the room info. When some are lacking, it shows a short toast, then a
 * GalnoViaDialog with exit and retry buttons. Each button is wired to an
 * OpenClassRoomPermissionAction that reads the activity and room id back from this callback.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentManager;

import app.ids.GalnoViaDialog;
import app.widget.ToastHelper;

import cn.galnovia.app.activity.OpenClassRoomActivity;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OpenClassRoomPermissionCallback implements OnRequestPermissionsListener {
    public final OpenClassRoomActivity activity;
    public final String roomId;

    public OpenClassRoomPermissionCallback(OpenClassRoomActivity openClassRoomActivity, String str) {
        this.activity = openClassRoomActivity;
        this.roomId = str;
    }

    // permissions denied
    @Override
    public void onPermissionsNoAuthorization(int i, ArrayList<String> arrayList) {
        if (arrayList != null) {
            // The toast comes before the dialog, so the user sees both; the request code and list
            // contents are not used.
            ToastHelper.showToast(this.activity.getApplicationContext(), "缺少必要权限");
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            // Phase 0 goes with the exit label and phase 1 with the retry label; both keep this
            // callback as owner.
            OpenClassRoomPermissionAction dismissAction = new OpenClassRoomPermissionAction(0, this);
            OpenClassRoomPermissionAction agreeAction = new OpenClassRoomPermissionAction(1, this);
            new GalnoViaDialog(supportFragmentManager, "缺少权限", "缺少上课所必须的权限，请授权。", null, "退出", dismissAction, "继续授权", agreeAction, null).showDialog();
            return;
        }
        Intrinsics.checkParameterIsNotNull(arrayList, "lacksPermissions");
        throw null;
    }

    // permissions granted
    @Override
    public void onPermissionsAuthorized(int i, ArrayList<String> arrayList) {
        if (arrayList != null) {
            // The request code and granted list are ignored; any non-null list leads to requesting
            // the info for roomId.
            OpenClassRoomActivity.requestRoomInfo(this.activity, this.roomId);
        } else {
            Intrinsics.checkParameterIsNotNull(arrayList, "permissions");
            throw null;
        }
    }
}
