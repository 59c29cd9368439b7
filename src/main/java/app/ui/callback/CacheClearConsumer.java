/*
 * RxJava consumer that ignores its string and deletes the app's internal cache directory, then
 * also the external cache directory when external storage reports "mounted".
 */
package app.ui.callback;

import android.content.Context;
import android.os.Environment;

import app.util.DataCleanManager;
import cn.galnovia.app.activity.SettingActivity;
import io.reactivex.functions.Consumer;

public final class CacheClearConsumer<T> implements Consumer<String> {
    public final SettingActivity activity;

    public CacheClearConsumer(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void accept(String str) {
        Context applicationContext = this.activity.getApplicationContext();
        DataCleanManager.deleteDir(applicationContext.getCacheDir());
        // getExternalCacheDir can return null when storage is not mounted, so that directory is
        // only deleted after this check.
        if (Environment.getExternalStorageState().equals("mounted")) {
            DataCleanManager.deleteDir(applicationContext.getExternalCacheDir());
        }
    }
}
