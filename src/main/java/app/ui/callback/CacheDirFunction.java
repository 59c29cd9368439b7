/*
 * RxJava mapping step that ignores its input string and returns DataCleanManager's total cache
 * size for the application context, turning a trigger into a size value.
 */
package app.ui.callback;

import app.util.DataCleanManager;
import cn.galnovia.app.activity.SettingActivity;
import io.reactivex.functions.Function;

public final class CacheDirFunction<T, R> implements Function<String, Object> {
    public final SettingActivity activity;

    public CacheDirFunction(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public Object apply(String str) {
        return DataCleanManager.getTotalCacheSize(this.activity.getApplicationContext());
    }
}
