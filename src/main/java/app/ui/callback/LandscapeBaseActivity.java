/*
 * Base for activities kept in landscape with hidden system bars. setupContent calls
 * scheduleHideSystemUi, which posts the delayed FullscreenRunnable on the shared handler. That
 * runnable in turn posts the one that sets the flags, so both steps run on this single handler.
 */
package app.ui.callback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import cn.galnovia.app.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class LandscapeBaseActivity extends BaseActivity {
    public final Handler handler = new Handler();
    /**
     * Both runnables keep this activity as their owner and are built when the activity is
     * constructed, after the handler field above.
     */
    public final Runnable hideSystemUiRunnable = new FullscreenRunnable(0, this);
    public final Runnable hideSystemUiDelayedRunnable = new FullscreenRunnable(1, this);

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration != null) {
            super.onConfigurationChanged(configuration);
            // switch back to landscape whenever the device turns to portrait
            if (configuration.orientation == 1) {
                setRequestedOrientation(0);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(configuration, "newConfig");
            throw null;
        }
    }

    @Override
    public void setupContent(Bundle bundle) {
        scheduleHideSystemUi();
    }

    public final void scheduleHideSystemUi() {
        // Removing any pending run first means repeated calls restart the 100 ms wait instead of
        // queueing extra runs.
        this.handler.removeCallbacks(this.hideSystemUiDelayedRunnable);
        this.handler.postDelayed(this.hideSystemUiDelayedRunnable, 100L);
    }
}
