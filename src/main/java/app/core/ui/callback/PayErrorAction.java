package app.core.ui.callback;

import app.widget.ToastHelper;
import cn.galnovia.app.activity.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An Alipay call that failed: the error is printed and a toast shown on the main thread.
 */
public final class PayErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PaymentActivity activity;

    public PayErrorAction(PaymentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable e) {
        e.printStackTrace();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToast(activity.getApplicationContext(), "支付异常，请稍后重试。");
            }
        });
        return Unit.INSTANCE;
    }
}
