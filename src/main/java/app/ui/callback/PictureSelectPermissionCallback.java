package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.galnovia.app.activity.EditPersonalInformationActivity;

import com.luck.picture.lib.PictureSelectorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Permission callback that opens the picture selector for the profile screen.
 */
public final class PictureSelectPermissionCallback implements j.k.a.b.a_2 {

    public final EditPersonalInformationActivity activity;

    public PictureSelectPermissionCallback(EditPersonalInformationActivity activity) {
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
        // These settings match SharePermissionCallback except s_2 and t, which are 1 and 1 here
        // against 192 and 155 there.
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
        config.s_2 = 1;
        config.t = 1;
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
