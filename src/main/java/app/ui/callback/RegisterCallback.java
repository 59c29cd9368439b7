/*
 * Handles the registration reply for RegisterActivity. On success it shows a toast and closes the
 * screen with its exit transition; any other reply shows the server's message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.RegisterActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterCallback extends BaseObserver<BaseResponse> {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, Context context) {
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
            ToastHelper.showToast(activity.getApplicationContext(), "注册成功");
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

        // Unlike a rejected reply, a transport failure only prints the stack trace; no toast is
        // shown and the screen stays open.
        e.printStackTrace();
    }
}
