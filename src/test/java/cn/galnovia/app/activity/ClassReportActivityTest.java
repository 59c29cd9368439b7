/*
 * Drives a finished trial lesson from the class tab into its learning report, then checks the
 * report card's texts and saving it as an image. The shared `openReport` helper books through the
 * backend, finishes the lesson, walks class tab → lesson details → report, and waits for the
 * report's data before returning. The test must call `signIn` first, because booking needs a
 * signed-in user.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import app.ids.GalnoViaShareDialog;
import app.ids2.ViewIds;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The learning report of a finished lesson: its card, and saving it as an image from the share entry. */
public class ClassReportActivityTest extends LessonTestBase {

    /** A finished lesson's details → the learning report, filled from the backend. */
    static ClassReportActivity openReport() {
        // Books a trial lesson with a teacher free 48 to 120 hours from now, then finishes it on
        // the backend so the details screen offers its report.
        String id = bookLesson(48, 120);
        backend.finishLesson(id);
        MyClassDetailsActivity details = openFirstLesson(openClassTab());
        details.findViewById(ViewIds.btn_learning_report).performClick();
        ClassReportActivity report = (ClassReportActivity) startNext(details);
        // The report fills asynchronously; a non-empty teacher name shows its data has arrived, so
        // the text assertions that follow don't read empty views.
        waitFor(() -> ((TextView) report.findViewById(ViewIds.tv_teacher_name)).getText().length() > 0);
        return report;
    }

    /**
     * Reads a view of the report as plain text, for comparison with `assertEquals`.
     */
    private static String text(ClassReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void reportShowsTheLessonAndSavesAsImage() {
        signIn();
        ClassReportActivity report = openReport();
        assertEquals("体验课 第1课", text(report, ViewIds.tv_lesson_title_name));
        assertEquals("1/1 体验课", text(report, ViewIds.tv_lesson_progress));
        assertEquals("5", text(report, ViewIds.tv_bingo_count));

        // The share entry opens a dialog found by its tag; the wait covers the time until the
        // fragment is added.
        report.findViewById(ViewIds.tv_share).performClick();
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        ((GalnoViaShareDialog) report.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG))
                .getView().findViewById(ViewIds.btn_download).performClick();
        // The storage permission is asked for first; the user grants it.
        waitFor(() -> shadowOf(report.getApplication()).peekNextStartedActivity() != null);
        // Permissions are granted only after the permission screen has been queued. Starting that
        // queued intent next lets its check pass, so the save goes ahead and ends in the 保存成功
        // toast.
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        start(shadowOf(report.getApplication()).getNextStartedActivity());
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
