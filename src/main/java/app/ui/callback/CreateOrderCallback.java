/*
 * Handles the order-creation response for StoreClassDetailsActivity. A successful response
 * carrying an order opens PaymentActivity for that order. A successful response without order data
 * does nothing. An unsuccessful response shows the server's message. A failure is printed and a
 * fixed retry toast is shown; both toasts use the activity's application context.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;

import cn.galnovia.app.activity.PaymentActivity;
import cn.galnovia.app.activity.StoreClassDetailsActivity;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderCallback extends BaseObserver {
    public final StoreClassDetailsActivity activity;

    public CreateOrderCallback(StoreClassDetailsActivity storeClassDetailsActivity, Context context) {
        super(context);
        this.activity = storeClassDetailsActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            ToastHelper.showToast(this.activity.getApplicationContext(), "创建订单异常，请稍后重试。");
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
                OrderEntity orderEntity = (OrderEntity) baseResponse.getData();
                // A success with null data returns quietly, so the user stays on the details page
                // without any message.
                if (orderEntity != null) {
                    PaymentActivity.start(this.activity, orderEntity);
                    return;
                }
                return;
            }
            ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
            return;
        }
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        throw null;
    }
}
