/*
 * Opens the picture selector from ShareActivity once the requested permissions are granted. On
 * authorization it writes crop and compression settings, with a 192:155 crop ratio, into the
 * config from PictureSelectionConfig.getCleanInstance. It then starts PictureSelectorActivity for
 * a result; when permissions are lacking, nothing happens.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.galnovia.app.activity.ShareActivity;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SharePermissionCallback implements OnRequestPermissionsListener {

    public final ShareActivity activity;

    public SharePermissionCallback(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so the selector opens only through onPermissionsAuthorized.
     */
    @Override
    public void onPermissionsNoAuthorization(int requestCode, ArrayList<String> lacksPermissions) {
    }

    @Override
    public void onPermissionsAuthorized(int requestCode, ArrayList<String> permissions) {
        WeakReference<Activity> activityReference = new WeakReference<>(activity);
        // This reference wraps null, so the fragment read below is always null and the activity
        // branch starts the selector.
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        // These settings match PictureSelectPermissionCallback except aspect_ratio_x and
        // aspect_ratio_y, which are 192 and 155 here against 1 and 1 there.
        PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = 1;
        config.isCamera = true;
        config.imageSpanCount = 4;
        config.selectionMode = 1;
        config.enablePreview = true;
        config.enableCrop = true;
        config.isCompress = true;
        config.scaleEnabled = true;
        // cropWidth and cropHeight are both 100, while the aspect ratio set below is 192:155.
        config.cropWidth = 100;
        config.cropHeight = 100;
        config.aspect_ratio_x = 192;
        config.aspect_ratio_y = 155;
        config.hideBottomControls = false;
        config.freeStyleCropEnabled = false;
        config.cropCompressQuality = 90;
        config.minimumCompressSize = 300;
        // The crop frame and grid are shown and rotation and scaling are allowed, while free-style
        // cropping and the circular dimmed layer are off.
        config.showCropFrame = true;
        config.showCropGrid = true;
        config.rotateEnabled = true;
        config.circleDimmedLayer = false;
        // Nothing is started when DoubleUtils reports a fast double click.
        if (!DoubleUtils.isFastDoubleClick()) {
            Activity selectorHost = activityReference.get();
            // If the weakly held activity has already been collected, no selector is started.
            if (selectorHost != null) {
                Intent intent = new Intent(selectorHost, PictureSelectorActivity.class);
                Fragment fragment = fragmentReference.get();
                // 188 is the request code of the picture selector result.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 188);
                } else {
                    selectorHost.startActivityForResult(intent, 188);
                }
                // Applies the library's fade-in for the selector and no animation for the outgoing
                // screen.
                selectorHost.overridePendingTransition(R.anim.picture_anim_fade_in, 0);
            }
        }
    }
}
