/*
 * Places a phone call to a fixed tel: number once the permission library reports the requested
 * permissions as granted, reaching the activity through the holder's owner chain. When permissions
 * are lacking, nothing happens beyond the null check.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CallPermissionCallback implements OnRequestPermissionsListener {
    public final ActivityHolder activityRef;

    public CallPermissionCallback(ActivityHolder activityRef) {
        this.activityRef = activityRef;
    }

    // Called when the permissions are granted
    @Override
    public void onPermissionsAuthorized(int requestCode, ArrayList<String> permissions) {
        if (permissions == null) {
            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
            throw null;
        }

        // ACTION_CALL needs the call-phone permission, so it is started only from the granted
        // path. The requestCode and the granted list are never consulted.
        activityRef.owner.activity.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:400-000-0000")));
    }

    // Called when some permissions are missing
    @Override
    public void onPermissionsNoAuthorization(int requestCode, ArrayList<String> lacksPermissions) {
        if (lacksPermissions == null) {
            Intrinsics.checkParameterIsNotNull(lacksPermissions, "lacksPermissions");
            throw null;
        }
    }
}
