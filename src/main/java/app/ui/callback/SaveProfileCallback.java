/*
 * Handles the save-profile response for EditPersonalInformationActivity. On success it toasts a
 * fixed success message, calls EditPersonalInformationActivity.refresh, posts a ProfileUpdateEvent
 * on the default EventBus and finishes the activity with its transition. A failed response toasts
 * the server message, and a request error only prints its stack trace.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import app.common.event.ProfileUpdateEvent;
import cn.galnovia.app.activity.EditPersonalInformationActivity;
import cn.galnovia.network.entity.base.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public final class SaveProfileCallback extends BaseObserver<BaseResponse<Object>> {

    public final EditPersonalInformationActivity activity;


    public SaveProfileCallback(Context context, ViewLifecycle loadingDialog, EditPersonalInformationActivity activity) {
        super(context);
        this.activity = activity;
        // loadingDialog is inherited from BaseObserver, since this class does not declare it.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(BaseResponse<Object> t) {
        if (t.isSuccess()) {
            ToastHelper.showToast(activity.getApplicationContext(), "保存成功");
            EditPersonalInformationActivity.refresh(activity);
            EventBus.getDefault().post(new ProfileUpdateEvent());
            activity.finishAfterTransition();
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }
}
