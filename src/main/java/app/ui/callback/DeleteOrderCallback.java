/*
 * Handles the delete-order response for OrderActivity. On success it removes the order at the
 * given data position, sends item and range notifications to the adapter and toasts a success
 * message. Otherwise it toasts the server message or, on a request error, a fixed retry message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import app.lesson.adapter.OrderAdapter;
import cn.galnovia.app.activity.OrderActivity;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.List;

public final class DeleteOrderCallback extends BaseObserver<BaseResponse<OrderEntity>> {

    public final OrderActivity activity;

    /**
     * Index into the adapter's data list, not counting header rows.
     */
    public final int position;

    public DeleteOrderCallback(OrderActivity activity, int position, Context context) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResponse<OrderEntity> t) {
        if (t.isSuccess()) {
            OrderAdapter adapter = activity.adapter;
            adapter.getData().remove(position);
            // The adapter position is shifted by the header rows.
            int adapterPosition = adapter.getHeaderLayoutCount() + position;
            adapter.notifyItemRemoved(adapterPosition);
            List<OrderEntity> orders = adapter.getData();
            if ((orders == null ? 0 : orders.size()) == 0) {
                adapter.notifyDataSetChanged();
            }
            // Example: with one header row, position 2 and five orders left, adapterPosition is 3
            // and the changed range is 5 - 3 = 2 items.
            adapter.notifyItemRangeChanged(adapterPosition, adapter.getData().size() - adapterPosition);
            activity.adapter.notifyDataSetChanged();
            ToastHelper.showToast(activity.getApplicationContext(), "删除订单成功");
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "删除订单异常，请稍后重试。");
    }
}
