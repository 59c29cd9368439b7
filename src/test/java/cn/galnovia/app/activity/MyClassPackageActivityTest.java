/*
 * Drives the class-package screen, opened from the main screen's iv_action3 icon, against the
 * backend that StoreTestBase supplies. One test buys course "4", marks its order paid, and books
 * and finishes one lesson through the service API, so the package row has a lesson used. It then
 * follows the row's booking and details buttons and the completed-lessons screen's playback and
 * booking buttons. The other test buys nothing and expects the empty list's store link.
 * openPackages assigns the inherited main field, and both tests sign in before calling it.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.junit.Test;

/** My class packages from the home tab: lessons left, completed lessons, booking more. */
public class MyClassPackageActivityTest extends StoreTestBase {

    private Activity openPackages() {
        main = launchMain();
        main.findViewById(ViewIds.iv_action3).performClick();
        // The icon's tap only records an intent, so startNext is used to get the package screen as
        // a running activity.
        return startNext(main);
    }

    /** Books the first free teacher in the coming two weeks for the course, and ends that lesson. */
    private static void takeOneLesson(String courseId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long now = System.currentTimeMillis();
        // The window runs from now to 14 days on: 14 × 86,400,000 ms is 1,209,600,000 ms, computed
        // as a long because of the L suffix.
        ParamsBuilder range = new ParamsBuilder().put("startTime", format.format(now)).put("endTime", format.format(now + 14 * 86_400_000L))
                .put("pageNumber", "1").put("pageSize", "10");
        // Takes the first teacher of page 1 without checking the list, so an empty page fails here
        // with an index error.
        TeacherEntity teacher = await(ServiceApi.getTeacherList(context(), range)).response.getData().getContent().get(0);
        ParamsBuilder booking = new ParamsBuilder().put("courseId", courseId).put("id", teacher.getId())
                .put("startTime", format.format(Long.parseLong(teacher.getLessonStartTime())));
        // For this call the response data is a plain map, and its id is the id of the lesson just
        // booked.
        Map<?, ?> lesson = (Map<?, ?>) await(ServiceApi.scheduleOpenCourse(context(), booking)).response.getData();
        // Finishing the lesson on the backend makes it a completed lesson of the package, which
        // the row count and the details list both read.
        backend.finishLesson((String) lesson.get("id"));
    }

    @Test
    public void packageShowsLessonsLeftAndItsCompletedLessons() {
        signIn();
        backend.markOrderPaid(createOrder("4").getNum());
        takeOneLesson("4");
        Activity packages = openPackages();

        View row = row(packages, 0);
        // After the one finished lesson, the row reads eleven lessons left.
        assertEquals("剩余11节课", text(row, R.id.tv_surplus_class_count));
        row.findViewById(R.id.tv_reservation_class).performClick();
        // The booking button only records an intent, so the test checks its target class without
        // running the screen.
        assertEquals(ScheduleTimeActivity.class.getName(), shadowOf(packages).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.tv_class_package_details).performClick();
        Activity completed = startNext(packages);
        assertEquals("剩余11节课", text(completed, ViewIds.tv_package_class_progress));
        assertEquals("约课", text(completed, ViewIds.btn_schedule_class));
        assertRowsWrap(list(completed));
        // Row 0 is the lesson finished in takeOneLesson, and its playback button leads to
        // PlaybackActivity.
        row(completed, 0).findViewById(R.id.tv_lesson_playback).performClick();
        assertEquals(PlaybackActivity.class.getName(), shadowOf(completed).getNextStartedActivity().getComponent().getClassName());
        completed.findViewById(ViewIds.btn_schedule_class).performClick();
        assertEquals(ScheduleTimeActivity.class.getName(), shadowOf(completed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPackagesItOffersTheStore() {
        signIn();
        Activity packages = openPackages();
        // The wait gives the empty list's load time to show the store link before findText
        // searches the window for it.
        settle(300);

        findText(packages.getWindow().getDecorView(), "去购课").performClick();
        assertEquals(ClassStoreActivity.class.getName(), shadowOf(packages).getNextStartedActivity().getComponent().getClassName());
    }
}
