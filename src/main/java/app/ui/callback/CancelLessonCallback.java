/*
 * Handles the server's reply to a lesson cancellation made from OpenClassDetailsActivity. On
 * success it shows a toast, puts the details console back into the SCHEDULE_OPEN_CLASS state and
 * posts a RefreshScheduledLessonsEvent for any EventBus subscriber. Reply code "606" opens a
 * GalnoViaDialog whose buttons either close it or open customer service through
 * OpenCustomerServiceAction, which reads this callback's activity field. Any other code shows the
 * server's message, and a transport failure prints the stack and shows a fixed retry toast.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.widget.ToastHelper;
import app.common.event.RefreshScheduledLessonsEvent;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.LessonDetailsConsole;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class CancelLessonCallback extends BaseObserver<BaseResponse> {
    public final OpenClassDetailsActivity activity;

    /**
     * The ViewLifecycle is stored in the loadingDialog field inherited from BaseObserver. The null
     * check on context runs only after super(context) has already received it.
     */
    public CancelLessonCallback(OpenClassDetailsActivity activity, Context context, ViewLifecycle lifecycle) {
        super(context);
        this.activity = activity;

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        this.loadingDialog = lifecycle;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        if (t.isSuccess()) {
            ToastHelper.showToast(activity.getApplicationContext(), "预约已取消");
            // If the cached lookup returns null, the status change is skipped, but the refresh
            // event is still posted below.
            LessonDetailsConsole lessonDetailsConsole = (LessonDetailsConsole) activity.findViewCached(ViewIds.lesson_details_console);
            if (lessonDetailsConsole != null)
                lessonDetailsConsole.setStatus(LessonDetailsConsole.Status.SCHEDULE_OPEN_CLASS);

            EventBus.getDefault().post(new RefreshScheduledLessonsEvent());
        } else if (Intrinsics.areEqual((Object) t.getCode(), (Object) "606")) {
            // A teacher is already assigned: the lesson can only be cancelled through customer service
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

            // Arguments are the title, the message, a null slot, the first label with
            // CancelDialogAction, the second label with OpenCustomerServiceAction(this), and a
            // null last slot. Passing this lets that action reach activity later.
            new GalnoViaDialog(fragmentManager, "联系客服", "该课程已安排好教师，请联系客服取消。", null, "取消", CancelDialogAction.INSTANCE, "联系客服", new OpenCustomerServiceAction(this), null).showDialog();
        } else
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
    }

    @Override
    public void onFailure(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "取消预约课程异常，请稍后重试。");
    }
}
