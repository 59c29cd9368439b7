/*
 * Follows a finished trial lesson from the class tab into its learning report and shares the
 * report card, once to a WeChat chat and once to the gallery. `finishedTrialLesson` sets up the
 * backend through direct API calls. `openReport` then taps through the UI, using `lessonRow` and
 * `filledList` to find the first real lesson row in the class fragment's view tree. The share
 * tests hand the report to `ShareActivityTest` helpers that tap a share target and read back what
 * was sent.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sharing the learning report: class tab → lesson → report → WeChat or the gallery. */
public class ClassReportShareTest extends AppTestBase {

    /** Signs in, books the trial lesson with the first free teacher, and has the backend finish it. */
    private static void finishedTrialLesson() {
        signIn();
        await(ServiceApi.requestTrialLesson(context()));
        // Minute-precision times, the format the teacher list and scheduling calls take;
        // 86,400,000 ms below is one day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long now = System.currentTimeMillis();
        // Asks for teachers free from one to three days ahead and takes the first one, so the list
        // must not be empty.
        TeacherEntity teacher = await(ServiceApi.getTeacherList(context(), new ParamsBuilder()
            .put("startTime", format.format(now + 86_400_000L)).put("endTime", format.format(now + 3 * 86_400_000L))
            .put("pageNumber", "0").put("pageSize", "10"))).response.getData().content.get(0);
        // `getLessonStartTime` is epoch milliseconds as a string; it is parsed and reformatted to
        // the minute so the booking asks for the exact slot the teacher offers.
        Object lesson = await(ServiceApi.scheduleOpenCourse(context(), new ParamsBuilder().put("id", teacher.getId())
            .put("courseId", "trial").put("startTime", format.format(Long.parseLong(teacher.getLessonStartTime()))))).response.getData();
        // The booking answer is read as a map, and its `id` entry, as a string, names the lesson
        // to finish.
        backend.finishLesson(String.valueOf(((Map<?, ?>) lesson).get("id")));
    }

    /** The first row of the lesson list that shows a lesson (after any header), once there is one. */
    private static View lessonRow(View root) {
        RecyclerView list = filledList(root);
        // Returns null while there is no filled list or its adapter has no data, so a `waitFor`
        // around this keeps polling instead of failing.
        if (list == null || ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            return null;
        }
        // Adapter positions count header rows, so the first lesson sits at the header count; with
        // one header, position 1.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(
            ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        // The holder is null until that position has been laid out and bound, which also makes the
        // caller wait.
        return row == null ? null : row.itemView;
    }

    /**
     * Depth-first search, in child order, for the first `RecyclerView` that already has children;
     * non-group views end the loop at once, and null means none was found.
     */
    private static RecyclerView filledList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = filledList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ClassReportActivity openReport() {
        finishedTrialLesson();
        MainActivity main = (MainActivity) launchMain();
        main.findViewById(ViewIds.group_bottom_navigation_tab_class).performClick();
        // Waits until a lesson row is bound; the row is looked up again below because the lambda's
        // result is not kept.
        waitFor(() -> lessonRow(main.classFragment.getView()) != null);
        lessonRow(main.classFragment.getView()).performClick();
        Activity details = startNext(main);
        // The fixed settles give the details and then the report time to load before the next tap.
        settle(300);
        details.findViewById(ViewIds.btn_learning_report).performClick();
        ClassReportActivity report = (ClassReportActivity) startNext(details);
        settle(300);
        return report;
    }

    @Test
    public void reportCardSharesToChat() throws Exception {
        ClassReportActivity report = openReport();
        // Counting the requests already sent lets `sent(before)` pick out the one this tap
        // produces.
        int before = ShareManager.sentRequests.size();
        ShareActivityTest.tapShare(report, report.findViewById(ViewIds.tv_share), ViewIds.btn_wechat_session);
        SendMessageToWX.Req chat = ShareActivityTest.sent(before);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertTrue(chat.message.mediaObject instanceof WXImageObject);
        // Others scan the card: its link carries no session id.
        assertEquals(backend.apiBaseUrl() + "pages/Share_achievement",
            ShareActivityTest.qrText(report.reportHelper.cardView));
    }

    @Test
    public void reportCardSavesToTheGalleryOnceStorageIsGranted() {
        ClassReportActivity report = openReport();
        // Granting before the tap lets the permission screen, started next, find storage already
        // allowed.
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareActivityTest.tapShare(report, report.findViewById(ViewIds.tv_share), ViewIds.btn_download);
        startNext(report);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving to the gallery must write exactly one row through the content resolver.
        assertEquals(1, shadowOf(report.getContentResolver()).getInsertStatements().size());
    }
}
