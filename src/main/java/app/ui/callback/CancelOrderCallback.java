/*
 * Handles the cancel-order result for OrderActivity. On a successful response it marks the given
 * order as cancelled and redraws the list; otherwise it toasts the server message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.OrderActivity;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class CancelOrderCallback extends BaseObserver<BaseResponse<OrderEntity>> {

    public final OrderActivity activity;

    public final OrderEntity orderEntity;

    public CancelOrderCallback(OrderActivity activity, OrderEntity orderEntity, Context context) {
        super(context);
        this.activity = activity;
        this.orderEntity = orderEntity;
    }

    @Override
    public void onSuccess(BaseResponse<OrderEntity> t) {
        if (t.isSuccess()) {
            // A null order skips the status change, but the adapter is still notified.
            if (orderEntity != null) {
                orderEntity.setOrderStatus("TRADE_CANCELLED");
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // On a request error the stack trace is printed and a fixed retry message is toasted.
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "取消订单异常，请稍后重试。");
    }
}
