/*
 * Handles the SMS-code request during registration for one phone number and image code. Suppose a
 * successful response's data says the number is not registered. Then it stores the number and
 * image code in the activity's registerBody and starts the code countdown. If the data is missing
 * or says the number is registered, the activity shows its already-registered notice. An
 * unsuccessful response shows the server's message, and a failure shows a fixed retry toast.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import app.widget.ToastHelper;

import cn.galnovia.app.activity.RegisterActivity;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.CaptchaCountDownView;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCaptchaCallback extends BaseObserver {
    public final RegisterActivity activity;
    /**
     * These values are kept from when the callback is created and are written into registerBody
     * only after a not-registered response.
     */
    public final String phoneNumber;
    public final String imageCaptcha;

    public RegisterCaptchaCallback(RegisterActivity registerActivity, String str, String str2, Context context) {
        super(context);
        this.activity = registerActivity;
        this.phoneNumber = str;
        this.imageCaptcha = str2;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            ToastHelper.showToast(this.activity.getApplicationContext(), "请求短信异常，请稍后重试。");
            return;
        }
        Intrinsics.checkParameterIsNotNull(th, "e");
        throw null;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                GetCaptchaEntity getCaptchaEntity = (GetCaptchaEntity) baseResponse.getData();
                // Null data is treated like an already-registered number, so the form fields are
                // not stored and no countdown starts.
                if (getCaptchaEntity == null || getCaptchaEntity.getRegistered()) {
                    RegisterActivity registerActivity = this.activity;
                    RegisterActivity.showAlreadyRegistered(registerActivity, this.phoneNumber);
                    return;
                }
                this.activity.registerBody.setPhoneNumber(this.phoneNumber);
                this.activity.registerBody.setImageCaptcha(this.imageCaptcha);
                // The countdown view comes from the activity's view cache and may be absent; then
                // the fields are still stored but no countdown runs.
                CaptchaCountDownView captchaCountDownView = (CaptchaCountDownView) this.activity.findCachedView(ViewIds.captcha_count_down_view);
                if (captchaCountDownView != null) {
                    captchaCountDownView.startCountDown();
                }
            } else {
                ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
            }
        } else {
            Intrinsics.checkParameterIsNotNull(baseResponse, "t");
            throw null;
        }
    }
}
