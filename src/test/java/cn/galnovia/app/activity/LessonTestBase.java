package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Shared by the class-tab and lesson tests: a booked lesson, and the way to it from the app's start. */
public abstract class LessonTestBase extends AppTestBase {

    /** Books the signed-in user's trial 1v1 lesson, between the given hours from now; its id. */
    protected static String bookLesson(long fromHours, long toHours) {
        await(ServiceApi.requestTrialLesson(context()));
        return book("trial", fromHours, toHours);
    }

    /** Books a lesson of the course with the first teacher free between the given hours from now; its id. */
    protected static String book(String courseId, long fromHours, long toHours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long now = System.currentTimeMillis();
        TeacherEntity teacher = await(ServiceApi.getTeacherList(context(), new ParamsBuilder()
                .put("startTime", format.format(new Date(now + fromHours * 3600_000L)))
                .put("endTime", format.format(new Date(now + toHours * 3600_000L)))
                .put("pageNumber", "1").put("pageSize", "10"))).response.data.getContent().get(0);
        Object lesson = await(ServiceApi.scheduleOpenCourse(context(), new ParamsBuilder().put("courseId", courseId)
                .put("id", teacher.id).put("startTime", format.format(new Date(Long.parseLong(teacher.lessonStartTime))))))
                .response.data;
        return String.valueOf(((Map<?, ?>) lesson).get("id"));
    }

    /** From the app's start: the class tab, as a user opens it. */
    protected static MainActivity openClassTab() {
        MainActivity main = (MainActivity) launchMain();
        main.findViewById(ViewIds.group_bottom_navigation_tab_class).performClick();
        settle(300);
        return main;
    }

    /** A class-tab page's list (0: 1v1 lessons, 1: open classes), once it holds the given number of lessons. */
    protected static RecyclerView lessonList(MainActivity main, int page, int lessons) {
        RecyclerView list = main.classFragment.getChildFragmentManager().getFragments().get(page).getView()
                .findViewById(ViewIds.recycler_view);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == lessons);
        return list;
    }

    /** Taps a lesson's row, below the list's header rows. */
    protected static void tapRow(RecyclerView list, int lesson) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + lesson).performClick();
    }

    /** The class tab's first 1v1 lesson row → MyClassDetailsActivity with its details loaded. */
    protected static MyClassDetailsActivity openFirstLesson(MainActivity main) {
        tapRow(lessonList(main, 0, 1), 0);
        MyClassDetailsActivity details = (MyClassDetailsActivity) startNext(main);
        waitFor(() -> details.lessonDetails != null);
        return details;
    }
}
