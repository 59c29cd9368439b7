/*
 * Observer for a request from ScheduleTimeActivity whose reply body is ignored. When subscribed,
 * it stores its Disposable on the activity. When BaseObserver calls onFinish, it reveals the time
 * group view. On failure it only prints the stack trace.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.ScheduleTimeActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;

public final class ScheduleTimeCallback extends BaseObserver<BaseResponse> {
    public final ScheduleTimeActivity activity;

    public ScheduleTimeCallback(ScheduleTimeActivity activity, Context context, ViewLifecycle lifecycle) {
        super(context);
        this.activity = activity;

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        // The lifecycle is kept in BaseObserver's loadingDialog field; context is checked after
        // super(context) has already used it.
        this.loadingDialog = lifecycle;
    }

    @Override
    public void onFinish() {
        // If the cached lookup finds no group_time view, the visibility change is skipped.
        Group group = (Group) activity.findViewCached(ViewIds.group_time);
        if (group != null)
            group.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (d == null) {
            Intrinsics.checkParameterIsNotNull(d, "d");
            throw null;
        }

        // The superclass handling runs first. The activity then keeps the Disposable in its
        // subscription field, where it can reach it to dispose the request.
        super.onSubscribe(d);
        activity.subscription = d;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        // A non-null reply is accepted and otherwise ignored; isSuccess is not consulted.
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        e.printStackTrace();
    }
}
