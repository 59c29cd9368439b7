/*
 * Reacts to the change-password reply for ChangePasswordActivity. On success it shows a toast and
 * closes the screen with its exit transition; otherwise it shows the server's message. A transport
 * error prints its stack and shows a fixed retry toast.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.ChangePasswordActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordCallback extends BaseObserver<BaseResponse> {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        if (t.isSuccess()) {
            ToastHelper.showToast(activity.getApplicationContext(), "密码修改成功");
            // The screen is closed only on success, so a rejected change leaves the form open for
            // another try.
            activity.finishAfterTransition();
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "修改密码异常，请稍后重试。");
    }
}
