/*
 * Receives a lesson-details response for MyClassDetailsActivity, stores the returned details in
 * the activity's lessonDetails field, then opens the screen that matches the lesson status. Status
 * ordinals 0, 1 and 8 start ClassRoomActivity, 3 starts PlaybackActivity, 2, 4, 5 and 6 show a
 * two-button notice dialog, and any other ordinal or a null status does nothing further. A
 * response flagged as unsuccessful only shows its message as a toast, while a failed request shows
 * a fixed toast and closes the activity. loadLessonDetails creates this callback, so every reload
 * from the details screen ends in this routing.
 */
package cn.galnovia.app.activity;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.ids.GalnoViaDialog;
import app.ui.callback.DismissIndexAction;
import app.widget.ToastHelper;

import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class LessonDetailsCallback extends BaseObserver<BaseResponse<LessonDetailsEntity>> {
    /**
     * The activity whose lessonDetails field is written and which hosts every dialog, toast
     * context and launched screen.
     */
    public final MyClassDetailsActivity activity;

    public LessonDetailsCallback(MyClassDetailsActivity activity, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.activity = activity;
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        // The loading view handed over by the activity is kept in the inherited loadingDialog
        // field; this class's own methods do not read it.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(BaseResponse<LessonDetailsEntity> t) {
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
        if (t.isSuccess()) {
            LessonDetailsEntity lessonDetailsEntity = t.getData();
            // Overwritten on every successful response, even when the data is null, so the report,
            // preview, cancel and action-console handlers all see the latest result.
            this.activity.lessonDetails = lessonDetailsEntity;
            LessonEntity.LessonStatus status = null;
            if (lessonDetailsEntity != null) {
                LessonEntity lessonEntity = lessonDetailsEntity.getLesson();
                if (lessonEntity != null)
                    status = lessonEntity.getLessonStatus();
            }
            // A null status leaves the new details stored but opens nothing.
            if (status != null)
                switch (status.ordinal()) {
                    case 0:
                    case 1:
                        // Reads back the field just written, so this is the same lesson as
                        // lessonDetailsEntity.getLesson().
                        ClassRoomActivity.companion.start(this.activity,
                                this.activity.lessonDetails != null ? this.activity.lessonDetails.getLesson() : null);
                        return;
                    case 2:
                        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                        DismissIndexAction dismissIndexAction1 = DismissIndexAction.INDEX_2;
                        DismissIndexAction dismissIndexAction2 = DismissIndexAction.INDEX_3;
                        // Each dialog case passes its own pair of shared DismissIndexAction
                        // constants for the cancel and confirm buttons.
                        new GalnoViaDialog(fragmentManager, "审核中", "审核中，请稍后查看", null, "取消", dismissIndexAction1, "确定", dismissIndexAction2, null).showDialog();
                        return;
                    case 3:
                        PlaybackActivity companion = PlaybackActivity.Companion;
                        PlaybackActivity.start(this.activity,
                                this.activity.lessonDetails != null ? this.activity.lessonDetails.getLesson() : null);
                        return;
                    case 4:
                        FragmentManager fragmentManager4 = this.activity.getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager4, "supportFragmentManager");
                        DismissIndexAction dismissIndexAction7 = DismissIndexAction.INDEX_0;
                        DismissIndexAction dismissIndexAction8 = DismissIndexAction.INDEX_1;
                        new GalnoViaDialog(fragmentManager4, "审核未通过", "审核未通过，请稍后查看", null, "取消", dismissIndexAction7, "确定", dismissIndexAction8, null).showDialog();
                        return;
                    case 5:
                        FragmentManager fragmentManager2 = this.activity.getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "supportFragmentManager");
                        DismissIndexAction dismissIndexAction3 = DismissIndexAction.INDEX_4;
                        DismissIndexAction dismissIndexAction4 = DismissIndexAction.INDEX_5;
                        new GalnoViaDialog(fragmentManager2, "老师旷课", "老师旷课，回放未生成", null, "取消", dismissIndexAction3, "确定", dismissIndexAction4, null).showDialog();
                        return;
                    case 6:
                        FragmentManager fragmentManager3 = this.activity.getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager3, "supportFragmentManager");
                        DismissIndexAction dismissIndexAction5 = DismissIndexAction.INDEX_6;
                        DismissIndexAction dismissIndexAction6 = DismissIndexAction.INDEX_7;
                        new GalnoViaDialog(fragmentManager3, "学生旷课", "学生旷课，回放未生成", null, "取消", dismissIndexAction5, "确定", dismissIndexAction6, null).showDialog();
                        return;
                    // Ordinal 8 routes like 0 and 1, while 7 has no case and falls into default.
                    case 8:
                        ClassRoomActivity.companion.start(this.activity,
                                this.activity.lessonDetails != null ? this.activity.lessonDetails.getLesson() : null);
                        return;
                    default:
                        return;
                }
        } else {
            // The stored lessonDetails is left unchanged when the server reports failure.
            ToastHelper.showToast(this.activity.getApplicationContext(), t.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }
        e.printStackTrace();
        ToastHelper.showToast(this.activity.getApplicationContext(), "获取课程详情异常，请稍后重试。");
        // Because reloads also come through here, a failed reload from the enter-classroom button
        // closes the whole details screen.
        this.activity.finishAfterTransition();
    }
}
