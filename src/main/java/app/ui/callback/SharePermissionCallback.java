package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.galnovia.app.activity.ShareActivity;

import com.luck.picture.lib.PictureSelectorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Permission callback that opens the picture selector for the share screen.
 */
public final class SharePermissionCallback implements j.k.a.b.a_2 {

    public final ShareActivity activity;

    public SharePermissionCallback(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so the selector opens only through b.
     */
    @Override
    public void a(int requestCode, ArrayList<String> lacksPermissions) {
    }

    @Override
    public void b(int requestCode, ArrayList<String> permissions) {
        // The fragment reference holds null, so the selector is always started from the activity.
        WeakReference<Activity> activityReference = new WeakReference<>(activity);
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        // These settings match PictureSelectPermissionCallback except s_2 and t, which are 192 and
        // 155 here against 1 and 1 there.
        j.l.a.a.w.a_2 config = j.l.a.a.w.a_2.a();
        config.a = 1;
        config.z = true;
        config.p = 4;
        config.g = 1;
        config.B = true;
        config.x = true;
        config.G = true;
        config.y = true;
        config.q = 100;
        config.r = 100;
        config.s_2 = 192;
        config.t = 155;
        config.A = false;
        config.H = false;
        config.k = 90;
        config.o = 300;
        config.P = true;
        config.M = true;
        config.N = true;
        config.Q = false;
        // When this check returns true, the selector is not opened.
        if (!j.l.a.a.a0.a_2.e()) {
            Activity selectorHost = activityReference.get();
            if (selectorHost != null) {
                Intent intent = new Intent(selectorHost, PictureSelectorActivity.class);
                Fragment fragment = fragmentReference.get();
                // 188 is the request code of the picture selector result.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 188);
                } else {
                    selectorHost.startActivityForResult(intent, 188);
                }
                // The transition is set after the start call so that it applies to the selector's
                // entry.
                selectorHost.overridePendingTransition(j.l.a.a.k_2.a5, 0);
            }
        }
    }
}
