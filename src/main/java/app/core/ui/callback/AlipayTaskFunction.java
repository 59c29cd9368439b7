package app.core.ui.callback;

import cn.galnovia.app.activity.PaymentActivity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Pays an Alipay order string through Alipay's PayTask; runs off the main thread and returns
 * Alipay's result map.
 */
public final class AlipayTaskFunction implements Function<String, Map<String, String>> {
    public final PaymentActivity activity;

    public AlipayTaskFunction(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Map<String, String> apply(String orderInfo) {
        return new PayTask(activity).payV2(orderInfo, true);
    }
}
