package cn.galnovia.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.base.ids.ViewIds;

import cn.galnovia.network.entity.base.BaseResponse;

import io.reactivex.disposables.Disposable;

import j.d.a.i_2;
import j.d.a.j_2;
import j.d.a.n.n.k_2;
import j.d.a.r.e;

/**
 * Handles one captcha request for an ImageCaptchaView and draws the decoded bytes into its
 * iv_captcha view.
 */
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
        // Lets the view's next loadCaptcha or its destroy handler cancel this request.
        captchaView.disposable = disposable;
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onSuccess(Object t) {
        BaseResponse response = (BaseResponse) t;
        // An unsuccessful response or null data leaves the shown image and captchaImage unchanged.
        if (response.isSuccess()) {
            String data = (String) response.getData();
            if (data != null) {
                // Base64.decode throws IllegalArgumentException on malformed input, before
                // captchaImage is assigned.
                captchaView.captchaImage = Base64.decode(data, Base64.DEFAULT);
                j_2 requestManager = j.d.a.b.a(captchaView);
                byte[] image = captchaView.captchaImage;
                i_2<Drawable> request = requestManager.a(Drawable.class);
                request.F = image;
                request.I = true;
                // Cache options are only applied when the request has not set them already
                if (!request.b(4)) {
                    request = request.a(e.b(k_2.b));
                }
                if (!request.b(256)) {
                    // Built once on first use, then shared by later requests through the static
                    // field.
                    if (e.A == null) {
                        e options = new e().a(true);
                        options.b();
                        e.A = options;
                    }
                    request = request.a(e.A);
                }
                request.c().a((AppCompatImageView) captchaView.findCachedView(ViewIds.iv_captcha));
            }
        }
    }

}
