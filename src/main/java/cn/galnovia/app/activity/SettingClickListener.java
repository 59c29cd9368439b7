/*
 * Dispatches settings clicks by kind against a SettingActivity host. Kind 0 clears the cache
 * through refreshData and shows a toast. Kind 1 opens ChangePasswordActivity and kind 2 opens
 * AboutActivity. Any other kind throws.
 */
package cn.galnovia.app.activity;

import app.widget.ToastHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View it) {

        Activity activity;
        switch (this.kind) {
            case 0:
                // refreshData only subscribes, and the clearing itself runs on the io scheduler,
                // so the toast is shown right away rather than after the clear finishes.
                SettingActivity.refreshData((SettingActivity) this.host);
                ToastHelper.showToast(((SettingActivity) this.host).getApplicationContext(), "清除缓存");
                return;
            case 1:
                activity = (SettingActivity) this.host;
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                return;
            case 2:
                activity = (SettingActivity) this.host;
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            default:
                throw new NullPointerException();
        }
    }

    public SettingClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
