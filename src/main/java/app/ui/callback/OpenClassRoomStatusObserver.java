/*
 * Checks a lesson status reply for the open class room. When the reply succeeds but its end time
 * is missing or empty, it toasts the teacher-offline message. In every other case, including
 * unsuccessful replies, nothing is shown, and failures are only printed.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.OpenClassRoomActivity;
import cn.galnovia.network.entity.LessonStatusEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class OpenClassRoomStatusObserver extends BaseObserver {
    public final OpenClassRoomActivity activity;

    public OpenClassRoomStatusObserver(OpenClassRoomActivity openClassRoomActivity, Context context) {
        super(context);
        this.activity = openClassRoomActivity;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse.isSuccess()) {
            CharSequence charSequence = null;
            LessonStatusEntity data = (LessonStatusEntity) baseResponse.getData();
            if (data != null) {
                charSequence = data.getEndTime();
            }
            // A null payload counts as empty; for example an end time of "" shows the toast, while
            // any non-empty value does nothing.
            if (charSequence == null || charSequence.length() == 0) {
                ToastHelper.showToast(this.activity.getApplicationContext(), "老师掉线");
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
    }
}
