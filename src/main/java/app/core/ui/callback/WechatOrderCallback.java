/*
 * Handles the server's answer to a WeChat order request on the payment screen. A successful answer
 * with data is copied field by field into a PayReq and sent through ShareManager, together with a
 * PaymentResultListener that holds this callback. A refused answer toasts the server's message,
 * and a request failure toasts a generic error. onFinish re-enables the buy button.
 */
package app.core.ui.callback;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import app.lifecycle.ViewLifecycle;
import app.ui.callback.PaymentResultListener;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.PaymentActivity;
import cn.galnovia.network.entity.WechatPaymentInfo;
import cn.galnovia.network.entity.base.BaseResponse;

import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Receives the WeChat payment parameters of an order and hands them to WeChat pay; its outcome
 * goes to PaymentResultListener.
 */
public final class WechatOrderCallback extends BaseObserver<BaseResponse<WechatPaymentInfo>> {

    public final PaymentActivity activity;

    public WechatOrderCallback(PaymentActivity activity, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.activity = activity;
        // loadingDialog is inherited from BaseObserver; the constructor only stores the given view
        // in it.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(BaseResponse<WechatPaymentInfo> t) {
        if (t.isSuccess()) {
            WechatPaymentInfo info = t.getData();
            // A successful answer without data does nothing at all: no toast and no payment.
            if (info != null) {
                // Every PayReq field, the sign included, is taken unchanged from the server's
                // answer.
                PayReq request = new PayReq();
                request.appId = info.getAppid();
                request.partnerId = info.getPartnerid();
                request.prepayId = info.getPrepayid();
                request.packageValue = info.getPackageValue();
                request.nonceStr = info.getNoncestr();
                request.timeStamp = info.getTimestamp();
                request.sign = info.getSign();
                ShareManager.Companion.getInstance(activity).payment(request, new PaymentResultListener(this));
            }
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "请求支付异常，请稍后重试。");
    }

    @Override
    public void onFinish() {
        // The button is found through the activity's view cache. If it is missing, the step is
        // skipped.
        AppCompatButton btnBuy = (AppCompatButton) activity.findViewCache(ViewIds.btn_buy);
        if (btnBuy != null) {
            btnBuy.setEnabled(true);
        }
    }
}
