package cn.galnovia.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids.GalnoViaShareDialog;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;
import com.social.share.ShareManager;
import java.text.SimpleDateFormat;
import java.util.Map;
import org.junit.Test;

public class ClassReportShareTest extends AppTestBase {

    /** Books the trial lesson with the first free teacher and has the backend finish it. */
    private static void finishedTrialLesson() {
        signIn();
        await(ServiceApi.requestTrialLesson(context()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long now = System.currentTimeMillis();
        TeacherEntity teacher = await(ServiceApi.getTeacherList(context(), new ParamsBuilder()
            .put("startTime", format.format(now + 86_400_000L)).put("endTime", format.format(now + 3 * 86_400_000L))
            .put("pageNumber", "0").put("pageSize", "10"))).response.getData().content.get(0);
        Object lesson = await(ServiceApi.scheduleOpenCourse(context(), new ParamsBuilder().put("id", teacher.getId())
            .put("courseId", "trial").put("startTime", format.format(Long.parseLong(teacher.getLessonStartTime()))))).response.getData();
        backend.finishLesson(String.valueOf(((Map<?, ?>) lesson).get("id")));
    }

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void reportSharesToChat() {
        finishedTrialLesson();
        MainActivity main = (MainActivity) launchMain();
        main.findViewById(ViewIds.group_bottom_navigation_tab_class).performClick();
        waitFor(() -> list(main.classFragment.getView()) != null);
        list(main.classFragment.getView()).getChildAt(0).performClick();
        Activity details = startNext(main);
        settle(300);
        details.findViewById(ViewIds.btn_learning_report).performClick();
        ClassReportActivity report = (ClassReportActivity) startNext(details);
        settle(300);
        report.findViewById(ViewIds.tv_share).performClick();
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        GalnoViaShareDialog dialog = (GalnoViaShareDialog) report.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG);
        int before = ShareManager.sentRequests.size();
        dialog.getView().findViewById(ViewIds.btn_wechat_session).performClick();
        waitFor(() -> ShareManager.sentRequests.size() > before);
    }
}
