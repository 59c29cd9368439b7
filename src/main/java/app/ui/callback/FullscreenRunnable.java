/*
 * Holds the two system-UI steps of LandscapeBaseActivity as one Runnable class, chosen by phase.
 * Phase 0 sets the full-screen flags on the window's decor view. Phase 1 posts the activity's
 * phase-0 runnable on its handler after 300 ms.
 */
package app.ui.callback;

import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenRunnable implements Runnable {
    public final int phase;
    public final Object owner;

    public FullscreenRunnable(int i, Object obj) {
        this.phase = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        int i = this.phase;
        if (i == 0) {
            Window window = ((LandscapeBaseActivity) this.owner).getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
            // sticky immersive mode: hide the status and navigation bars
            decorView.setSystemUiVisibility(4871);
        } else if (i == 1) {
            LandscapeBaseActivity landscapeBaseActivity = (LandscapeBaseActivity) this.owner;
            // Phase 1 is itself posted 100 ms after content setup, so the flags are applied about
            // 400 ms after setupContent.
            landscapeBaseActivity.handler.postDelayed(landscapeBaseActivity.hideSystemUiRunnable, 300L);
        } else {
            // Any other phase throws a NullPointerException.
            throw null;
        }
    }
}
