/*
 * Positive-button action for the order-delete confirmation dialog. When the dialog invokes it as a
 * one-argument Kotlin function, it asks OrderActivity to send the delete request for the captured
 * order along with its list position, then dismisses the dialog it was handed.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import android.view.View;

import cn.galnovia.network.entity.OrderEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final OrderEntity entity;
    public final OrderActivity activity;
    /**
     * Adapter position of the clicked row, passed through deleteOrder to DeleteOrderCallback.
     */
    public final int position;

    public void confirm(GalnoViaDialog it) {
        activity.deleteOrder(activity, position, entity);
        it.dismiss();
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        this.confirm(it);
        return Unit.INSTANCE;
    }

    public DeleteConfirmAction(OrderEntity entity, OrderActivity activity, View view, int position) {
        super(1);
        this.entity = entity;
        this.activity = activity;
        this.position = position;
    }
}
