/*
 * Click handler shared by the payment screen's toolbar and buy button, with mode choosing the
 * behaviour. For the buy button it reads the checked radio button. The WeChat and Alipay choices
 * each disable the buy button, request a payment order for the order's number, and pass the reply
 * to a callback along with the loading view. With nothing checked it shows a toast asking the user
 * to pick a payment type.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.core.ui.callback.WechatOrderCallback;
import app.ui.callback.PaymentRequestCallback;
import app.widget.ToastHelper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.WechatPaymentInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaLoadingView;

import io.reactivex.Observable;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled; any other value reaches the default branch, which throws a
     * NullPointerException.
     */
    public final int mode;
    /**
     * Must be a PaymentActivity. Every branch casts it, so any other type fails with
     * ClassCastException on click.
     */
    public final Object target;

    // mode 0: navigation back, mode 1: buy button
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((PaymentActivity) this.target).finish();
                break;
            case 1: {
                // Without the radio group, checkedId stays null. When nothing is checked,
                // getCheckedRadioButtonId returns -1, which matches neither id, so both cases fall
                // through to the toast.
                RadioGroup group = (RadioGroup) ((PaymentActivity) this.target).findViewCache(ViewIds.radio_group_pay_mode);
                Integer checkedId;
                if (group != null) {
                    checkedId = group.getCheckedRadioButtonId();
                } else {
                    checkedId = null;
                }

                if (checkedId != null && checkedId == R.id.rb_wechat) {
                    PaymentActivity activity = (PaymentActivity) this.target;
                    OrderEntity entity = activity.orderEntity;
                    Button buyButton = (AppCompatButton) activity.findViewCache(ViewIds.btn_buy);
                    if (buyButton != null) {
                        // Disabling the button before the request stops a second tap from sending
                        // another order request while this one is pending. Nothing in this
                        // listener enables it again.
                        buyButton.setEnabled(false);
                    }

                    Context applicationContext = activity.getApplicationContext();
                    ParamsBuilder builder = new ParamsBuilder(null, 1, null);
                    // A missing order sends a null num.
                    builder.put("num", entity != null ? entity.getNum() : null);
                    Observable<BaseResponse<WechatPaymentInfo>> observable = ServiceApi.getWechatPayOrder(applicationContext, builder);
                    Context callbackContext = activity.getApplicationContext();
                    GalnoViaLoadingView loadingView = (GalnoViaLoadingView) activity.findViewCache(ViewIds.loading_view);
                    // The reply, carrying WechatPaymentInfo, goes to WechatOrderCallback along
                    // with the activity, its application context and the loading view.
                    observable.subscribe(new WechatOrderCallback(activity, callbackContext, loadingView));
                } else if (checkedId != null && checkedId == R.id.rb_alipay) {
                    PaymentActivity activity = (PaymentActivity) this.target;
                    OrderEntity entity = activity.orderEntity;
                    Button buyButton = (AppCompatButton) activity.findViewCache(ViewIds.btn_buy);
                    if (buyButton != null) {
                        buyButton.setEnabled(false);
                    }

                    Context applicationContext = activity.getApplicationContext();
                    ParamsBuilder builder = new ParamsBuilder(null, 1, null);
                    builder.put("num", entity != null ? entity.getNum() : null);
                    // The Alipay path gets a plain string back. PaymentRequestCallback takes the same
                    // arguments as the WeChat callback.
                    Observable<BaseResponse<String>> observable = ServiceApi.getAliPayOrder(applicationContext, builder);
                    Context callbackContext = activity.getApplicationContext();
                    GalnoViaLoadingView loadingView = (GalnoViaLoadingView) activity.findViewCache(ViewIds.loading_view);
                    observable.subscribe(new PaymentRequestCallback(activity, callbackContext, loadingView));
                } else {
                    // Reached when no payment option matches, including when the radio group is
                    // absent.
                    ToastHelper.showToast(((PaymentActivity) this.target).getApplicationContext(), "请选择支付类型");
                }
                break;
            }
            default:
                throw null;
        }
    }


    public PaymentClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
