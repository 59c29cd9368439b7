/*
 * Handles the response to the SMS captcha request on the forgot-password screen. If the response
 * succeeds and its data marks the phone as registered, the phone number and image captcha go into
 * the activity's resetPasswordBody and the countdown view starts. If the response succeeds but has
 * no data or a not-registered flag, the unregistered dialog opens instead. A failed response
 * toasts the server message, and a request error toasts a fixed retry message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.ForgetPasswordActivity;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.CaptchaCountDownView;

public final class CaptchaSendCallback extends BaseObserver<BaseResponse<GetCaptchaEntity>> {

    public final ForgetPasswordActivity activity;

    public final String phoneNumber;

    public final String imageCaptcha;

    public CaptchaSendCallback(ForgetPasswordActivity activity, String phoneNumber, String imageCaptcha, Context context) {
        super(context);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.imageCaptcha = imageCaptcha;
    }

    @Override
    public void onSuccess(BaseResponse<GetCaptchaEntity> t) {
        if (t.isSuccess()) {
            GetCaptchaEntity captchaEntity = t.getData();
            if (captchaEntity != null && true == captchaEntity.getRegistered()) {
                // The phone number and image captcha are written to resetPasswordBody only on this
                // registered path.
                activity.resetPasswordBody.setPhoneNumber(phoneNumber);
                activity.resetPasswordBody.setImageCaptcha(imageCaptcha);
                CaptchaCountDownView captchaCountDownView =
                        (CaptchaCountDownView) activity._$_findCachedViewById(ViewIds.captcha_count_down_view);
                if (captchaCountDownView != null) {
                    captchaCountDownView.startCountDown();
                }
            } else {
                ForgetPasswordActivity.showUnregisteredDialog(activity, phoneNumber);
            }
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "请求短信异常，请稍后重试。");
    }
}
