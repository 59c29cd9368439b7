/*
 * Opens the class store screen from OrderActivity when invoked as a no-argument Kotlin function,
 * then returns Unit.
 */
package app.ui.callback;

import cn.galnovia.app.activity.ClassStoreActivity;
import cn.galnovia.app.activity.OrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderClassStoreAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Activity passed to ClassStoreActivity.start on each call.
     */
    public final OrderActivity owner;

    public OrderClassStoreAction(OrderActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        ClassStoreActivity.start(owner);
        return Unit.INSTANCE;
    }
}
