/*
 * Signs in, opens a finished lesson's report through ClassReportActivityTest.openReport, rates the
 * lesson five stars with a comment, and then reads the teacher's newest review from the backend to
 * check the stored stars and text.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Rating a finished lesson from its learning report: the stars and words land in the teacher's reviews. */
public class SubmitCommentActivityTest extends LessonTestBase {

    @Test
    public void rateAndCommentShowsInTheTeachersReviews() {
        signIn();
        ClassReportActivity report = ClassReportActivityTest.openReport();
        report.findViewById(ViewIds.btn_comment).performClick();
        SubmitCommentActivity submit = (SubmitCommentActivity) startNext(report);
        submit.findViewById(ViewIds.iv_star_5).performClick();
        ((TextView) submit.findViewById(ViewIds.et_comment)).setText("Great class");
        submit.findViewById(ViewIds.tv_submit).performClick();
        waitFor(submit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The backend returns reviews newest first, so index 0 is the one just saved; the teacher
        // id comes from the report's lesson details.
        CommentEntity newest = await(ServiceApi.getTeacherReviews(context(), new ParamsBuilder()
                .put("teacherId", report.lessonDetails.getLesson().getTeacherId()).put("pageNo", "1").put("size", "10")))
                .response.data.content.get(0);
        assertEquals("Great class", newest.getContent());
        // Stars come back as text, so five stars are compared as "5".
        assertEquals("5", newest.getStar());
    }
}
