package cn.galnovia.app.activity;

import android.view.View;
import android.view.Window;

/**
 * index 0 hides the system bars, and index 1 schedules that hide after 300 ms. owner must be a
 * PreviewActivity. Any other index throws a NullPointerException.
 */
public final class FullscreenRunnable implements Runnable {
    public final int index;
    public final Object owner;

    public FullscreenRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Hide the status and navigation bars
                Window window = ((PreviewActivity) owner).getWindow();
                View decorView = window.getDecorView();
                // With IMMERSIVE_STICKY, a swipe shows the bars only briefly and does not clear
                // these flags. The LAYOUT flags keep the content laid out as if the bars were
                // hidden, so the content does not jump.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                return;
            case 1:
                PreviewActivity activity = (PreviewActivity) owner;
                activity.handler.postDelayed(activity.hideSystemUiRunnable, 300L);
                return;
            default:
                throw null;
        }
    }
}
