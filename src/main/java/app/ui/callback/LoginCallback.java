package app.ui.callback;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.api.BaseObserver;
import app.common.event.LoginEvent;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.LoginActivity;
import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Handles the login result. ServiceApi.login has already stored the token when this runs; success
 * tells the tabs through LoginEvent and closes the login screen, otherwise the server's message is
 * shown.
 */
public final class LoginCallback extends BaseObserver<BaseResponse<LoginInfo>> {
    public final LoginActivity activity;
    public final String phoneNumber;

    public LoginCallback(LoginActivity activity, String phoneNumber, Context context, ViewLifecycle loadingView) {
        super(context);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.loadingDialog = loadingView;
    }

    @Override
    public void onSuccess(BaseResponse<LoginInfo> t) {
        if (t.isSuccess()) {
            EventBus.getDefault().post(new LoginEvent());
            activity.finishAfterTransition();
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "登录异常，请稍后重试。");
    }
}
