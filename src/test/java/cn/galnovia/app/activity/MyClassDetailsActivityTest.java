/*
 * Exercises one booked lesson opened from the class tab: its details, cancelling it (early, or
 * within a day so that only customer service is offered), paging the courseware preview, and
 * replaying a finished lesson's board. Each test signs in and books through `LessonTestBase`
 * before opening the first 1v1 lesson. The dialog helpers wait for a dialog with a given title,
 * because different dialogs share one fragment tag.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One booked lesson from the class tab: details, cancel (and the 606 answer), courseware, replay. */
public class MyClassDetailsActivityTest extends LessonTestBase {

    /**
     * Waits until the dialog under the shared tag has the wanted title. The confirm dialog is
     * replaced by the 联系客服 dialog under the same tag, so a tag check alone could return the wrong
     * one.
     */
    private static GalnoViaDialog dialog(MyClassDetailsActivity details, String title) {
        waitFor(() -> {
            Object d = details.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
            return d != null && title.equals(((GalnoViaDialog) d).title);
        });
        return (GalnoViaDialog) details.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
    }

    private static void tapCancelAndConfirm(MyClassDetailsActivity details) {
        details.findViewById(ViewIds.btn_cancel_schedule).performClick();
        // `btn_right` is the confirming button in both dialogs.
        dialog(details, "取消上课").getView().findViewById(ViewIds.btn_right).performClick();
    }

    @Test
    public void detailsThenCancelConfirmedRefreshesTheList() {
        signIn();
        // A lesson 48 to 120 hours away can be cancelled normally.
        bookLesson(48, 120);
        MainActivity main = openClassTab();
        MyClassDetailsActivity details = openFirstLesson(main);
        assertEquals("体验课 第1课", ((TextView) details.findViewById(ViewIds.tv_class_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(ViewIds.tv_teacher_name)).getText().length() > 0);
        assertTrue(details.findViewById(ViewIds.btn_cancel_schedule).isShown());

        tapCancelAndConfirm(details);
        waitFor(details::isFinishing);
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast());
        // Waits until the 1v1 list holds no lessons, showing it was refreshed after the cancel.
        lessonList(main, 0, 0);
    }

    @Test
    public void cancelWithinADayOffersCustomerService() {
        signIn();
        // A lesson 1 to 23 hours away is inside a day, so cancelling it leads to the customer
        // service dialog instead.
        bookLesson(1, 23);
        MyClassDetailsActivity details = openFirstLesson(openClassTab());
        tapCancelAndConfirm(details);
        dialog(details, "联系客服").getView().findViewById(ViewIds.btn_right).performClick();
        assertEquals(CustomerServiceCenterActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The details stay open while customer service is offered.
        assertTrue(!details.isFinishing());
    }

    @Test
    public void previewPagesThroughTheCourseware() {
        signIn();
        bookLesson(48, 120);
        MyClassDetailsActivity details = openFirstLesson(openClassTab());
        details.findViewById(ViewIds.btn_preview).performClick();
        PreviewActivity preview = (PreviewActivity) startNext(details);
        TextView progress = preview.findViewById(ViewIds.tv_preview_progress);
        // The preview shows page 1 of 4 once loaded, and one tap on next moves it to 2 of 4.
        waitFor(() -> "1 / 4".contentEquals(progress.getText()));
        preview.findViewById(ViewIds.ib_next_page).performClick();
        assertEquals("2 / 4", progress.getText().toString());
    }

    @Test
    public void finishedLessonReplaysItsBoard() {
        signIn();
        String id = bookLesson(48, 120);
        backend.finishLesson(id);
        MyClassDetailsActivity details = openFirstLesson(openClassTab());
        TextView action = details.findViewById(ViewIds.btn_action);
        assertEquals("回看", action.getText().toString());
        action.performClick();
        PlaybackActivity playback = (PlaybackActivity) startNext(details);
        // The replay URL is built from the lesson id: for id 7,
        // replay/r7?lessonId=7&boardOnly=true under the API base URL.
        String expected = backend.apiBaseUrl() + "replay/r" + id + "?lessonId=" + id + "&boardOnly=true";
        WebView first = playback.findViewById(ViewIds.class_room_web_view_1);
        WebView second = playback.findViewById(ViewIds.class_room_web_view_2);
        // Either of the two web views may be the one loaded; whichever has a URL is compared.
        waitFor(() -> shadowOf(first).getLastLoadedUrl() != null || shadowOf(second).getLastLoadedUrl() != null);
        assertEquals(expected, shadowOf(first).getLastLoadedUrl() != null ? shadowOf(first).getLastLoadedUrl()
                : shadowOf(second).getLastLoadedUrl());
    }
}
