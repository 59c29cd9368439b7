/*
 * Handles the reply to booking a teacher from ScheduleTeacherActivity. A successful reply shows a
 * toast and starts MainActivity with the TO_SCHEDULED_LESSONS jump target. Any other reply shows
 * the server's message, and a transport failure prints the stack and shows a fixed error toast.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.nav.JumpTarget;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.MainActivity;
import cn.galnovia.app.activity.ScheduleTeacherActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTeacherCallback extends BaseObserver<BaseResponse> {
    public final ScheduleTeacherActivity activity;

    public ScheduleTeacherCallback(ScheduleTeacherActivity activity, Context context, ViewLifecycle lifecycle) {
        super(context);
        this.activity = activity;

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        // The lifecycle goes into BaseObserver's inherited loadingDialog field. The null check on
        // context runs only after super(context) has already received it.
        this.loadingDialog = lifecycle;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        if (t.isSuccess()) {
            ToastHelper.showToast(activity.getApplicationContext(), "预约成功");
            // Only MainActivity.start is called; this activity is not finished here.
            MainActivity.start(activity, JumpTarget.TO_SCHEDULED_LESSONS);
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "预约老师异常");
    }
}
