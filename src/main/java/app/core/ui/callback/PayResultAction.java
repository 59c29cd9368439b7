/*
 * Turns the result map that AlipayTaskFunction returns into a toast, and on payment a jump to the
 * main screen's orders. The toast and navigation are posted with runOnUiThread, so they run on the
 * main thread whichever thread delivers the map.
 */
package app.core.ui.callback;

import app.nav.JumpTarget;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.MainActivity;
import cn.galnovia.app.activity.PaymentActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports Alipay's result on the main thread, as PaymentResultListener does for WeChat: status
 * 9000 is paid (main screen on the user's orders), 6001 cancelled, anything else an error.
 */
public final class PayResultAction extends Lambda<Unit> implements Function1<Map<String, String>, Unit> {
    public final PaymentActivity activity;

    public PayResultAction(PaymentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(final Map<String, String> result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The status is compared as a string. A missing key gives null, which falls to the
                // error branch and appears as "null" in the message.
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    ToastHelper.showToast(activity.getApplicationContext(), "支付成功");
                    MainActivity.start(activity, JumpTarget.TO_MY_ORDER);
                } else if ("6001".equals(status)) {
                    ToastHelper.showToast(activity.getApplicationContext(), "支付取消");
                } else {
                    // A missing memo adds nothing after the code. For example, status "4000" with
                    // no memo shows 支付异常，错误码:4000 followed by a space.
                    String memo = result.get("memo");
                    ToastHelper.showToast(activity.getApplicationContext(), "支付异常，错误码:" + status + " " + (memo == null ? "" : memo));
                }
            }
        });
        return Unit.INSTANCE;
    }
}
