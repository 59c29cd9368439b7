/*
 * Handles the four clickable controls of MyClassDetailsActivity, which creates one listener per
 * button with an action code and itself as target. Codes 0 to 3 close the screen, open the lesson
 * preview, request lesson details again (whose callback then routes by lesson status), and open
 * the learning report or a notice dialog. Cases 1 and 3 read the activity's lessonDetails field,
 * which stays null until a details response has arrived.
 */
package cn.galnovia.app.activity;

import android.content.Intent;
import android.view.View;

import app.ids.GalnoViaDialog;
import app.ui.callback.DismissOneAction;

import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; only 0 to 3 are handled, and any other value makes
     * onClick throw a NullPointerException.
     */
    public final int action;
    /**
     * Every handled case casts this to MyClassDetailsActivity, so a target of any other type fails
     * with a ClassCastException on click.
     */
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        LessonDetailsEntity lessonDetailsEntity;
        switch (action) {
            case 0:
                ((MyClassDetailsActivity) target).finish();
                return;
            case 1:
                MyClassDetailsActivity myClassDetailsActivity = (MyClassDetailsActivity) target;
                LessonDetailsEntity lessonDetailsEntity1 = myClassDetailsActivity.lessonDetails;
                // Before any details have loaded, the preview is started with a null lesson.
                PreviewActivity.start(myClassDetailsActivity,
                        lessonDetailsEntity1 != null ? lessonDetailsEntity1.getLesson() : null);
                return;
            case 2:
                MyClassDetailsActivity.requestLessonDetails((MyClassDetailsActivity) target);
                return;
            case 3:
                MyClassDetailsActivity myClassDetailsActivity2 = (MyClassDetailsActivity) target;
                lessonDetailsEntity = myClassDetailsActivity2.lessonDetails;
                // Without loaded details the click does nothing, not even the notice dialog.
                if (lessonDetailsEntity == null) {
                    return;
                }
                LessonEntity lesson = lessonDetailsEntity.getLesson();
                LessonEntity.LessonStatus lessonStatus = null;
                if (lesson != null) {
                    lessonStatus = lesson.getLessonStatus();
                }
                // The learning report exists only for these lesson statuses
                boolean accessible = false;
                if (lessonStatus != null) {
                    int ordinal = lessonStatus.ordinal();
                    // LessonDetailsCallback routes these same ordinals to a dialog (2 and 4) or to
                    // playback (3); a null status counts as not accessible.
                    accessible = ordinal == 2 || ordinal == 3 || ordinal == 4;
                }
                if (accessible) {
                    ClassReportActivity companion = ClassReportActivity.EMPTY_INSTANCE;
                    // The extra holds the whole LessonDetailsEntity, under the same key that
                    // MyClassDetailsActivity reads as a LessonEntity.
                    myClassDetailsActivity2.startActivity(new Intent(myClassDetailsActivity2, ClassReportActivity.class)
                            .putExtra("EXTRA_LESSON_ENTITY", myClassDetailsActivity2.lessonDetails));
                } else {
                    String title = "报告未生成";
                    String content = "请您上课后再来查看学习报告";
                    String leftButtonText = "取消";
                    DismissOneAction leftButtonAction = DismissOneAction.INDEX_0;
                    String rightButtonText = "确定";
                    DismissOneAction rightButtonAction = DismissOneAction.INDEX_1;
                    FragmentManager fragmentManager = myClassDetailsActivity2.getSupportFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

                    // A null status and every ordinal outside 2 to 4, such as 0, 1 or 5, end at
                    // this two-button notice dialog.
                    new GalnoViaDialog(fragmentManager, title, content, null, leftButtonText, leftButtonAction, rightButtonText, rightButtonAction, null).showDialog();
                }
                return;
            default:
                throw null;
        }
    }
}
