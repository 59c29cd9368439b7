/*
 * Listens for the outcome of the class-room permission request for one room. When permissions are
 * granted, it goes on to fetch the room token. When some are lacking, it shows a GalnoViaDialog
 * with an exit button and a retry button. Each button is wired to a ClassRoomPermissionAction that
 * reads the activity and room id back from this callback.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentManager;

import app.ids.GalnoViaDialog;

import cn.galnovia.app.activity.ClassRoomActivity;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClassRoomPermissionCallback implements OnRequestPermissionsListener {
    public final ClassRoomActivity activity;
    public final String roomId;

    public ClassRoomPermissionCallback(ClassRoomActivity classRoomActivity, String str) {
        this.activity = classRoomActivity;
        this.roomId = str;
    }

    // permissions denied
    @Override
    public void onPermissionsNoAuthorization(int i, ArrayList<String> arrayList) {
        // The request code and the contents of the lacking list are not used; only the list's
        // non-null check matters.
        if (arrayList != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            // Phase 0 goes with the exit label and phase 1 with the retry label; both keep this
            // callback as owner.
            ClassRoomPermissionAction dismissAction = new ClassRoomPermissionAction(0, this);
            ClassRoomPermissionAction agreeAction = new ClassRoomPermissionAction(1, this);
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
            // The request code and granted list are ignored; any non-null list leads to fetching
            // the token for roomId.
            ClassRoomActivity.fetchRoomToken(this.activity, this.roomId);
        } else {
            Intrinsics.checkParameterIsNotNull(arrayList, "permissions");
            throw null;
        }
    }
}
