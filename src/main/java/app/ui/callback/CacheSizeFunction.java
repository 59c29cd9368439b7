/*
 * Maps any input string to the app's total cache size text, which DataCleanManager reads through
 * the application context. The input value itself is ignored.
 */
package app.ui.callback;

import app.util.DataCleanManager;
import cn.galnovia.app.activity.SettingActivity;

import io.reactivex.functions.Function;

public final class CacheSizeFunction<T, R> implements Function<String, String> {
    @Override
    public String apply(String it) {
        return DataCleanManager.getTotalCacheSize(activity.getApplicationContext());
    }

    public final SettingActivity activity;

    public CacheSizeFunction(SettingActivity activity) {
        this.activity = activity;
    }
}
