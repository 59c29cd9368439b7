/*
 * Handles the answer to a password reset from ForgetPasswordActivity. On success it shows "修改成功"
 * and closes that screen; otherwise it shows the server's message. A network failure is only
 * printed, so the user sees no message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.ForgetPasswordActivity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class ResetPasswordCallback extends BaseObserver<BaseResponse<Object>> {

    public final ForgetPasswordActivity activity;

    public ResetPasswordCallback(ForgetPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse<Object> t) {
        if (t.isSuccess()) {
            ToastHelper.showToast(activity.getApplicationContext(), "修改成功");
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
