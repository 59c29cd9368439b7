/*
 * Loading indicator whose display follows a view lifecycle: onStart hides it if it is visible, and
 * onStop shows it if it is not. Each change is posted to the main looper through one shared
 * Handler.
 */
package cn.galnovia.ui;

import app.lifecycle.ViewLifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingView extends AVLoadingIndicatorView implements ViewLifecycle {
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
    }

    @Override
    public void onStart() {
        if (getVisibility() == View.VISIBLE) {
            // Visibility is checked now, but the hide runs later on the main thread, so the state
            // may have changed by the time it runs.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    clearAnimation();
                    smoothToHide();
                }
            });
        }
    }

    @Override
    public void onStop() {
        if (getVisibility() != View.VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    clearAnimation();
                    smoothToShow();
                }
            });
        }
    }

    public final Handler handler;
}
