package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.galnovia.network.entity.LessonEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Open classes: the list from the home entry, one's details, booking and cancelling it. */
public class OpenClassTest extends LessonTestBase {

    /** From the main screen: the home screen's open-class entry, then the list's third class (days away). */
    private static OpenClassActivity openList(MainActivity main) {
        main.findViewById(ViewIds.iv_action0).performClick();
        OpenClassActivity list = (OpenClassActivity) startNext(main);
        waitFor(() -> list.lessonAdapter.getData().size() >= 3);
        RecyclerView rows = list.findViewById(ViewIds.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        return list;
    }

    private static GalnoViaDialog dialog(OpenClassDetailsActivity details) {
        settle(50);
        return (GalnoViaDialog) details.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
    }

    @Test
    public void browseWithoutSignInThenDetailsAskForIt() {
        // The list needs no session; the details screen (booking) does.
        OpenClassActivity list = openList((MainActivity) launchMain());
        OpenClassDetailsActivity details = (OpenClassDetailsActivity) startNext(list);
        assertTrue(details.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookAndCancelAnOpenClass() {
        signIn();
        // The class tab's open-class page is open, and empty, before the booking.
        MainActivity main = openClassTab();
        lessonList(main, 1, 0);
        main.findViewById(ViewIds.group_bottom_navigation_tab_home).performClick();
        OpenClassActivity list = openList(main);
        LessonEntity chosen = list.lessonAdapter.getItem(2);
        OpenClassDetailsActivity details = (OpenClassDetailsActivity) startNext(list);
        waitFor(() -> details.lesson != null);
        assertEquals(chosen.getLessonName(), ((TextView) details.findViewById(ViewIds.tv_class_title)).getText().toString());
        TextView action = details.findViewById(ViewIds.btn_action);
        assertEquals("预约公开课", action.getText().toString());
        action.performClick();
        waitFor(() -> dialog(details) != null);
        assertEquals("预约成功", ((TextView) dialog(details).getView().findViewById(ViewIds.tv_dialog_title)).getText().toString());
        // The class tab lists the booked class without a pull.
        assertEquals(chosen.getId(), ((LessonEntity) ((BaseQuickAdapter<?, ?>) lessonList(main, 1, 1).getAdapter()).getData().get(0)).getId());
        // "知道了" reloads the details: now booked, with the cancel button in place of booking.
        dialog(details).getView().findViewById(ViewIds.btn_right).performClick();
        waitFor(() -> details.lesson != null && details.lesson.getScheduled());
        assertEquals(View.GONE, action.getVisibility());
        details.findViewById(ViewIds.btn_cancel_schedule).performClick();
        waitFor(() -> dialog(details) != null);
        dialog(details).getView().findViewById(ViewIds.btn_right).performClick();
        waitFor(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
        lessonList(main, 1, 0);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("预约公开课", action.getText().toString());
    }
}
