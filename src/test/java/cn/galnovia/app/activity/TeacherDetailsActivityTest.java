/*
 * Reaches a teacher's profile from the booking screen's teacher list and checks its name, country,
 * review count and full review list against the backend. The test sets up booking itself: it
 * claims a trial lesson, takes the first package from learning progress, and starts
 * ScheduleTeacherActivity with a time window three days ahead, as the booking screens would.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** A teacher's profile from the teacher list, and all their reviews. */
public class TeacherDetailsActivityTest extends LessonTestBase {

    /**
     * Waits for data, then measures with unspecified size and lays the list out at 1080 by 1920 so
     * rows exist as children that can be tapped.
     */
    private static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void profileAndAllReviews() {
        signIn();
        await(ServiceApi.requestTrialLesson(context()));
        ClassPackageEntity pkg = await(ServiceApi.getLearningProgress(context())).response.data.get(0);
        // Three days from now in yyyy/MM/dd; the extras below make the window 08:00 to 20:30 of
        // that day.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + 3 * 86_400_000L));
        // The booking screens hand on this intent once a day and a slot are picked.
        Activity main = launchMain();
        ScheduleTeacherActivity teachers = (ScheduleTeacherActivity) start(new Intent(main, ScheduleTeacherActivity.class)
                .putExtra("EXTRA_CLASS_PACKAGE_ENTITY", pkg).putExtra("EXTRA_START_TIME", day + " 08:00")
                .putExtra("EXTRA_END_TIME", day + " 20:30"));
        RecyclerView list = rows(teachers);
        TeacherEntity teacher = (TeacherEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // getChildAt(0) is the first laid-out row, which matches data index 0 as the list sits at
        // its top.
        list.getChildAt(0).findViewById(ViewIds.tv_teacher_details).performClick();
        TeacherDetailsActivity details = (TeacherDetailsActivity) startNext(teachers);
        assertEquals(teacher.getDisplayName(), ((TextView) details.findViewById(ViewIds.tv_teacher_name)).getText().toString());
        assertEquals(teacher.getCountry(), ((TextView) details.findViewById(ViewIds.tv_country)).getText().toString());

        int reviews = await(ServiceApi.getTeacherReviews(context(), new ParamsBuilder().put("teacherId", teacher.getId())
                .put("pageNo", "1").put("size", "10"))).response.data.totalElements;
        TextView count = details.findViewById(ViewIds.tv_student_comment_count);
        waitFor(() -> count.getText().toString().contains("(" + reviews + ")"));
        details.findViewById(ViewIds.btn_all_comments).performClick();
        CommentListActivity all = (CommentListActivity) startNext(details);
        assertRowsWrap(all.findViewById(ViewIds.recycler_view));
        // The list screen shows one page of at most ten, so 3 reviews give 3 rows and 14 would
        // give 10.
        assertEquals(Math.min(reviews, 10), ((BaseQuickAdapter<?, ?>) rows(all).getAdapter()).getData().size());
    }
}
