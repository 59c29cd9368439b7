/*
 * Handles the response to the payment request from PaymentActivity. A successful response carries
 * an order number, which is passed to PaymentActivity.startPayment; a null number does nothing. A
 * failed response toasts the server message, and a request error toasts a fixed retry message.
 */
package app.ui.callback;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.PaymentActivity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class PaymentRequestCallback extends BaseObserver<BaseResponse<String>> {

    public final PaymentActivity activity;

    public PaymentRequestCallback(PaymentActivity activity, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.activity = activity;
        // loadingDialog is not declared in this class, so it is a field inherited from
        // BaseObserver.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(BaseResponse<String> t) {
        if (t.isSuccess()) {
            String orderSn = t.getData();
            if (orderSn != null) {
                PaymentActivity.startPayment(activity, orderSn);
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
        // Re-enables the buy button found through the activity's view cache; a missing view is
        // skipped.
        AppCompatButton btnBuy = (AppCompatButton) activity.findViewCache(ViewIds.btn_buy);
        if (btnBuy != null) {
            btnBuy.setEnabled(true);
        }
    }
}
