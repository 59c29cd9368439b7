/*
 * Receives the result of a captcha-image request for an ImageCaptchaView. It hands the request's
 * Disposable to the view so the view can cancel it. On a successful response it decodes the Base64
 * payload into the view's captchaImage and shows it in iv_captcha through Glide. Failures are only
 * printed, so captchaImage keeps its old value.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.ids2.ViewIds;

import cn.galnovia.network.entity.base.BaseResponse;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class CaptchaCallback extends BaseObserver {

    public final ImageCaptchaView captchaView;

    public CaptchaCallback(ImageCaptchaView captchaView, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.captchaView = captchaView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        captchaView.disposable = disposable;
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onSuccess(Object t) {
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            String data = (String) response.getData();
            if (data != null) {
                // Storing the bytes before the Glide load marks the captcha as loaded for
                // ImageCaptchaView's network check, even if drawing later fails.
                captchaView.captchaImage = Base64.decode(data, Base64.DEFAULT);
                RequestManager requestManager = Glide.with(captchaView);
                byte[] image = captchaView.captchaImage;
                RequestBuilder<Drawable> request = requestManager.load(image);
                request.centerCrop().into((AppCompatImageView) captchaView.findCachedView(ViewIds.iv_captcha));
            }
        }
    }

}
