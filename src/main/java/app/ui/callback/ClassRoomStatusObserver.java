/*
 * Reads a lesson status reply for the class room activity. A missing or empty end time is shown as
 * a teacher-offline toast. Otherwise a lesson-complete dialog carrying the gift amount opens, and
 * its GiftDialogCallback, given this observer, later opens the comment screen and closes the
 * activity. Unsuccessful responses toast the server message, and request failures print the error
 * and toast a fixed status-error text.
 */
package app.ui.callback;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.api.BaseObserver;
import app.widget.ToastHelper;
import app.ids.GalnoViaCompleteLessonDialog;
import cn.galnovia.app.activity.ClassRoomActivity;
import cn.galnovia.network.entity.LessonStatusEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class ClassRoomStatusObserver extends BaseObserver {
    public final ClassRoomActivity activity;

    public ClassRoomStatusObserver(ClassRoomActivity classRoomActivity, Context context) {
        super(context);
        this.activity = classRoomActivity;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse.isSuccess()) {
            LessonStatusEntity data = (LessonStatusEntity) baseResponse.getData();
            CharSequence endTime = data != null ? data.getEndTime() : null;
            // A null payload counts as empty; for example an end time of "" shows the toast and
            // returns before any dialog.
            if (endTime == null || endTime.length() == 0) {
                ToastHelper.showToast(this.activity.getApplicationContext(), "老师掉线");
                return;
            }
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            // The payload is read again for the gift amount, which is passed on unchanged even
            // when null.
            LessonStatusEntity lessonStatusEntity = (LessonStatusEntity) baseResponse.getData();
            String giftAmount = lessonStatusEntity != null ? lessonStatusEntity.getGiftAmount() : null;
            GalnoViaCompleteLessonDialog completeLessonDialog = new GalnoViaCompleteLessonDialog(fragmentManager, giftAmount, new GiftDialogCallback(this), null);
            // Shown through the fragment manager the dialog was built with, under its own TAG.
            completeLessonDialog.show(completeLessonDialog.manager, GalnoViaCompleteLessonDialog.TAG);
            return;
        }
        ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
        ToastHelper.showToast(this.activity.getApplicationContext(), "获取课程状态异常");
    }
}
