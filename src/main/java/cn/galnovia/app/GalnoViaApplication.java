package cn.galnovia.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.permissionslibrary.XPermissionsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (named in the manifest). Screens and views reach the application context
 * through getInstance(), and appManager keeps the open activities so that exitApp() can close
 * them all.
 */
public final class GalnoViaApplication extends Application {
    public static GalnoViaApplication instance;
    public static final Companion Companion = new Companion();
    public final AppManager appManager = new AppManager();

    public static GalnoViaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this.appManager);
        // The libraries the screens reach through their static managers.
        XPermissionsManager.init(this);
        NetworkMonitorManager.Companion.getInstance().init(this);
        FeedbackAPI.init(this, null, null);
    }

    public static final class Companion {
    }

    /**
     * Follows every activity from creation to destruction; exitApp finishes those still open.
     */
    public static final class AppManager implements ActivityLifecycleCallbacks {
        public final List<Activity> activities = new ArrayList<>();

        public final void exitApp() {
            for (Activity activity : new ArrayList<>(this.activities)) {
                activity.finish();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            this.activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            this.activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
