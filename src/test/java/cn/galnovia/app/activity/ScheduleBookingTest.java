/*
 * Books a 1v1 lesson from the class tab's booking button and checks which slots can be picked.
 * openSchedule signs in, optionally takes the trial package, and opens ScheduleActivity. pickDay
 * taps the package row's booking button and a day, then waits for the slot group to show. The
 * booking test then picks a slot and a teacher, confirms the dialog, and hands the resulting
 * MainActivity intent to the running main itself to find the lesson on the class tab. The other
 * tests check disabled slots and the store link shown without a package.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ServiceApi;
import app.home.fragment.ClassListFragment;
import app.ids.GalnoViaScheduleDialog;
import app.ids2.ViewIds;
import app.ui.pager.CoursePagerAdapter;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.ui.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Booking a 1v1 lesson from the class tab: package, day and slot, teacher, confirm. */
public class ScheduleBookingTest extends AppTestBase {
    /**
     * Holds the main screen that openSchedule launched, because the booking test delivers the
     * final jump back to it.
     */
    private MainActivity main;

    /** Taps a view inside the list's row at the position, as a finger would. */
    static void tapInRow(Activity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind its rows; an unlaid
        // list has no view holder to find.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Signs in, takes the trial lesson package, and opens 约课 on the class tab. */
    private ScheduleActivity openSchedule(boolean withPackage) {
        signIn();
        if (withPackage) {
            // Without this package the schedule list stays empty and shows the store link, as the
            // last test checks.
            assertTrue(await(ServiceApi.requestTrialLesson(context())).response.isSuccess());
        }
        main = (MainActivity) launchMain();
        main.findViewById(ViewIds.group_bottom_navigation_tab_class).performClick();
        // The wait gives the class tab time to show its book button before it is tapped.
        settle(100);
        main.findViewById(ViewIds.tv_book_class).performClick();
        return (ScheduleActivity) startNext(main);
    }

    private static ScheduleTimeActivity pickDay(ScheduleActivity schedule, int dayId) {
        // Exactly one package row is expected, the trial one; the booking button is tapped in row
        // 0.
        waitFor(() -> schedule.adapter.getData().size() == 1);
        tapInRow(schedule, 0, ViewIds.btn_schedule_class);
        ScheduleTimeActivity time = (ScheduleTimeActivity) startNext(schedule);
        time.findViewById(dayId).performClick();
        waitFor(() -> time.findViewById(ViewIds.group_time).getVisibility() == View.VISIBLE);
        return time;
    }

    @Test
    public void bookLessonShowsItOnTheClassTab() {
        ScheduleActivity schedule = openSchedule(true);
        ScheduleTimeActivity time = pickDay(schedule, ViewIds.rb_day_5);
        // The next-step button stays disabled until a time slot is chosen.
        assertFalse(time.findViewById(ViewIds.btn_next_step).isEnabled());
        time.findViewById(ViewIds.rb_time_2).performClick();
        time.findViewById(ViewIds.btn_next_step).performClick();

        ScheduleTeacherActivity teachers = (ScheduleTeacherActivity) startNext(time);
        waitFor(() -> teachers.teacherAdapter.getData().size() > 0);
        String teacher = teachers.teacherAdapter.getItem(0).getDisplayName();
        // The row's button opens a confirm dialog instead of booking at once; the wait lets that
        // dialog attach.
        tapInRow(teachers, 0, ViewIds.btn_schedule_teacher);
        settle(50);
        GalnoViaScheduleDialog dialog = (GalnoViaScheduleDialog) teachers.getSupportFragmentManager().findFragmentByTag(GalnoViaScheduleDialog.TAG);
        // The dialog's third message line names the teacher taken from row 0.
        assertEquals("老师：" + teacher, ((TextView) dialog.getView().findViewById(ViewIds.tv_dialog_message_3)).getText().toString());
        dialog.getView().findViewById(ViewIds.btn_right).performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        // MainActivity is singleTask: the jump is delivered to the running one, on its class tab.
        Intent jump = shadowOf(teachers).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());
        // The recorded intent is not delivered on its own, so the test calls onNewIntent on the
        // running main, as singleTask would.
        main.onNewIntent(jump);
        assertEquals(BottomNavigationView.Tab.CLASS, ((BottomNavigationView) main.findViewById(ViewIds.bottom_navigation_view)).getCurrentTab());
        ViewPager pager = main.classFragment.getView().findViewById(ViewIds.view_pager);
        // The pager adapter keeps the lesson list fragment in courseFragment, whose adapter the
        // test polls.
        ClassListFragment lessons = ((CoursePagerAdapter) pager.getAdapter()).courseFragment;
        waitFor(() -> lessons.adapter.getData().size() == 1);
        LessonEntity lesson = lessons.adapter.getItem(0);
        // The lesson booked from the trial package is named as that package's first lesson.
        assertEquals("体验课 第1课", lesson.getLessonName());
        assertEquals(teacher, lesson.getTeacherName());
    }

    @Test
    public void endedAndFullSlotsAreDisabled() {
        // The first day button is today, per the comment below, so every slot on it is expected to
        // have ended.
        ScheduleTimeActivity time = pickDay(openSchedule(true), ViewIds.rb_day_1);
        // Today: every slot ends within 24 hours.
        for (int id : new int[] {ViewIds.rb_time_1, ViewIds.rb_time_2, ViewIds.rb_time_3}) {
            RadioButton slot = time.findViewById(id);
            assertFalse(slot.isEnabled());
            // An ended slot's label gains a second line after a newline, and the button is
            // disabled.
            assertTrue(slot.getText().toString().endsWith("\n\u5df2\u7ed3\u675f"));
        }
        // In three days the backend has no teacher free in the morning slot, and some later on.
        time.findViewById(ViewIds.rb_day_4).performClick();
        waitFor(() -> time.findViewById(ViewIds.group_time).getVisibility() == View.VISIBLE);
        RadioButton full = time.findViewById(ViewIds.rb_time_1);
        assertFalse(full.isEnabled());
        // The full morning slot keeps its time range on the first line, with a second line after
        // the newline.
        assertEquals("08:00-12:00\n\u5df2\u7ea6\u6ee1", full.getText().toString());
        // A later slot on that day still has a free teacher, so it stays enabled.
        assertTrue(time.findViewById(ViewIds.rb_time_2).isEnabled());
    }

    @Test
    public void withoutPackageTheListOffersTheStore() {
        ScheduleActivity schedule = openSchedule(false);
        // The empty state loads asynchronously, so the test waits for the link before checking
        // that the list is empty.
        waitFor(() -> findText(schedule.getWindow().getDecorView(), "去购课") != null);
        assertTrue(schedule.adapter.getData().isEmpty());
        findText(schedule.getWindow().getDecorView(), "去购课").performClick();
        assertEquals(ClassStoreActivity.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
    }
}
