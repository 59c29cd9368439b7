/*
 * Click handler on the class report screen that opens the comment submission screen for the lesson
 * in the details entity it was built with.
 */
package app.ui.callback;

import android.view.View;

import cn.galnovia.app.activity.ClassReportActivity;
import cn.galnovia.app.activity.SubmitCommentActivity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;

public final class ReportClickListener implements View.OnClickListener {
    public final ClassReportActivity activity;
    /**
     * Reference fixed at construction; the click reads the lesson from this entity, not from the
     * activity.
     */
    public final LessonDetailsEntity entity;

    public ReportClickListener(ClassReportActivity classReportActivity, LessonDetailsEntity lessonDetailsEntity) {
        this.activity = classReportActivity;
        this.entity = lessonDetailsEntity;
    }

    @Override
    public final void onClick(View view) {
        ClassReportActivity classReportActivity = this.activity;
        LessonDetailsEntity lessonDetailsEntity = this.entity;
        String str = null;
        // A null entity or a null lesson leads to starting the comment screen with a null id.
        LessonEntity lesson = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
        if (lesson != null) {
            str = lesson.getId();
        }
        SubmitCommentActivity.start(classReportActivity, str);
    }
}
