/*
 * Reports WeChat payment outcomes for the activity held by a WechatOrderCallback. Cancel and error
 * show toasts, and success shows a toast and opens MainActivity at the my-order target. Start and
 * auth-denied show nothing.
 */
package app.ui.callback;

import app.core.ui.callback.WechatOrderCallback;
import app.widget.ToastHelper;
import app.nav.JumpTarget;
import cn.galnovia.app.activity.MainActivity;
import cn.galnovia.app.activity.PaymentActivity;

import com.social.share.listener.OnWeChatPaymentListener;

public final class PaymentResultListener implements OnWeChatPaymentListener {

    /**
     * Source of the activity used for every toast and for the MainActivity launch.
     */
    public final WechatOrderCallback owner;

    public PaymentResultListener(WechatOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onWeChatPaymentCancel() {
        String tag = PaymentActivity.TAG;
        ToastHelper.showToast(owner.activity.getApplicationContext(), "支付取消");
    }

    @Override
    public void onWeChatPaymentSuccess() {
        String tag = PaymentActivity.TAG;
        ToastHelper.showToast(owner.activity.getApplicationContext(), "支付成功");
        MainActivity.start(owner.activity, JumpTarget.TO_MY_ORDER);
    }

    @Override
    public void onWeChatPaymentStart() {
        String tag = PaymentActivity.TAG;
    }

    @Override
    public void onWeChatPaymentAuthDenied() {
        String tag = PaymentActivity.TAG;
    }

    @Override
    public void onWeChatPaymentError(Integer errorCode, String errorMessage) {
        String tag = PaymentActivity.TAG;
        String message = "onWeChatPaymentError errorCode = " + errorCode + "  errorMessage = " + errorMessage;
        // Example: errorCode 5 with a null errorMessage toasts the fixed prefix followed by "5 "
        // and nothing after it.
        ToastHelper.showToast(owner.activity.getApplicationContext(), "支付异常，错误码:" + errorCode + " " + (errorMessage == null ? "" : errorMessage));
    }
}
