/*
 * Enters the live classroom for a booked trial lesson and checks joining the video channel and
 * whiteboard, reacting to the teacher's presence, leaving, the end-of-lesson points dialog, and
 * denied permissions. `bookTrialLesson` books through the API and returns the lesson entity. The
 * tests either reach the room from the home screen's schedule card or start `ClassRoomActivity`
 * directly with the lesson as an extra. Tapping 开始上课 through `startLesson` always opens a
 * `RequestPermissionsActivity`, whose result decides whether the Agora engine joins the channel.
 * Teacher events are fed straight into the room's Agora event handler.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.api.ServiceApi;
import app.ids.GalnoViaCompleteLessonDialog;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.kongqw.permissionslibrary.RequestPermissionsActivity;

import io.agora.rtc.RtcEngine;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The live 1v1 classroom, entered from a booked lesson's details as a user would. */
public class ClassRoomActivityTest extends AppTestBase {
    /**
     * The order matters: grant-result arrays in the tests line up with it, so `{0, -1, 0}` grants
     * audio and storage and denies the camera.
     */
    static final String[] ROOM_PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** Signs in and books the free trial lesson with the first free teacher: a lesson still to come. */
    private static LessonEntity bookTrialLesson() {
        signIn();
        assertTrue(await(ServiceApi.requestTrialLesson(context())).response.isSuccess());
        SimpleDateFormat minute = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long now = System.currentTimeMillis();
        // Teachers for the trial course free at any time in the next 14 days; the first one is
        // used.
        TeacherEntity teacher = await(ServiceApi.getTeacherList(context(),
                new ParamsBuilder().put("courseId", "trial").put("startTime", minute.format(now))
                        .put("endTime", minute.format(now + 14 * 86_400_000L)))).response.getData().getContent().get(0);
        assertTrue(await(ServiceApi.scheduleOpenCourse(context(), new ParamsBuilder().put("courseId", "trial")
                .put("id", teacher.getId()).put("startTime", minute.format(Long.parseLong(teacher.getLessonStartTime())))))
                .response.isSuccess());
        // The first entry of the lesson list is taken as the lesson just booked.
        return await(ServiceApi.getLessonList(context())).response.getData().get(0);
    }

    /** Home → the schedule card → the lesson's details → 进入课堂 → the classroom. */
    private static ClassRoomActivity enterFromHome() {
        Activity main = launchMain();
        // The card gets its click listener only once the schedule has loaded, so tapping earlier
        // would do nothing.
        waitFor(() -> main.findViewById(ViewIds.learning_schedule_card_view).hasOnClickListeners());
        main.findViewById(ViewIds.learning_schedule_card_view).performClick();
        MyClassDetailsActivity details = (MyClassDetailsActivity) startNext(main);
        waitFor(() -> details.findViewById(ViewIds.btn_enter_class_room).isShown());
        details.findViewById(ViewIds.btn_enter_class_room).performClick();
        return (ClassRoomActivity) startNext(details);
    }

    /** Taps 开始上课; the classroom reports attendance, then asks for the permissions on its own screen. */
    private static RequestPermissionsActivity startLesson(ClassRoomActivity room) {
        // The tap reports attendance and then starts the permission screen, which `startNext`
        // returns.
        room.findViewById(ViewIds.btn_start_lesson).performClick();
        return (RequestPermissionsActivity) startNext(room);
    }

    /**
     * A short settle lets a just-shown dialog attach. The lookup by tag can still return null, and
     * the caller checks for that.
     */
    private static GalnoViaDialog dialog(FragmentActivity activity) {
        settle(50);
        return (GalnoViaDialog) activity.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
    }

    @Test
    public void bookedLessonJoinsVideoAndWhiteboardAndLeavesOnConfirm() {
        LessonEntity lesson = bookTrialLesson();
        // Granted in advance, so the permission screen started later finishes at once, as asserted
        // after `startLesson`.
        shadowOf((Application) context()).grantPermissions(ROOM_PERMISSIONS);
        ClassRoomActivity room = enterFromHome();
        assertEquals(lesson.getRoomId(), room.roomId);
        String page = shadowOf((WebView) room.findViewById(ViewIds.class_room_web_view)).getLastLoadedUrl();
        // The classroom loads the lesson's room URL with more query parameters appended after an
        // `&`.
        assertTrue(page, page.startsWith(lesson.getRoomUrl() + "&"));

        RequestPermissionsActivity permissions = startLesson(room);
        assertEquals(View.GONE, room.findViewById(ViewIds.btn_start_lesson).getVisibility());
        assertTrue(permissions.isFinishing());
        RtcEngine engine = room.agoraHelper.rtcEngine;
        // Joining the channel is asynchronous; the channel name is set once the join has happened.
        waitFor(() -> engine.channel != null);
        assertEquals(lesson.getRoomId(), engine.channel);
        assertEquals(2, engine.clientRole);
        // The local camera view is put in the student frame as its first child.
        assertEquals(engine.localVideo.view, ((ViewGroup) room.findViewById(ViewIds.fl_student)).getChildAt(0));

        // The teacher comes in: their video shows in the teacher's frame.
        int teacher = Integer.parseInt(lesson.getTeacherId());
        // The teacher is identified by their numeric teacher id used as the Agora uid; first
        // decoded audio is what brings up their video.
        room.agoraHelper.eventHandler.onFirstRemoteAudioDecoded(teacher, 0);
        settle(20);
        assertEquals(engine.remoteVideo.view, ((ViewGroup) room.findViewById(ViewIds.fl_teacher)).getChildAt(0));
        // The teacher drops out before the end: the lesson's status is asked for, and it hasn't ended.
        room.agoraHelper.eventHandler.onUserOffline(teacher, 0);
        waitFor(() -> "老师掉线".equals(ShadowToast.getTextOfLatestToast()));
        // Going offline removes the teacher's video from their frame, while the toast says they
        // dropped out.
        assertEquals(0, ((ViewGroup) room.findViewById(ViewIds.fl_teacher)).getChildCount());

        // Back shows a leave dialog: 继续上课 keeps the room open, and 确定退出 closes it.
        room.onBackPressed();
        findText(dialog(room).getView(), "继续上课").performClick();
        settle(20);
        assertFalse(room.isFinishing());
        room.onBackPressed();
        findText(dialog(room).getView(), "确定退出").performClick();
        settle(20);
        assertTrue(room.isFinishing());
    }

    @Test
    public void teacherLeavingAnEndedLessonShowsPointsThenTheCommentScreen() {
        LessonEntity lesson = bookTrialLesson();
        // Started directly with the lesson as an extra, skipping the home screen and the
        // permission step.
        ClassRoomActivity room = (ClassRoomActivity) start(new Intent(context(), ClassRoomActivity.class)
                .putExtra("EXTRA_LESSON_ENTITY", lesson));
        // The lesson is finished before the teacher leaves, so the status check that follows sees
        // it ended and shows the points dialog instead of the dropout toast.
        backend.finishLesson(lesson.getId());
        room.agoraHelper.eventHandler.onUserOffline(Integer.parseInt(lesson.getTeacherId()), 0);
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(GalnoViaCompleteLessonDialog.TAG) != null);
        View points = ((GalnoViaCompleteLessonDialog) room.getSupportFragmentManager()
                .findFragmentByTag(GalnoViaCompleteLessonDialog.TAG)).getView();
        assertEquals("+5", ((TextView) points.findViewById(ViewIds.tv_bingo_sweet)).getText().toString());

        points.findViewById(ViewIds.btn_comment).performClick();
        // The comment screen gets the lesson id, and the classroom closes behind it.
        Intent comment = shadowOf(room).getNextStartedActivity();
        assertEquals(SubmitCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(lesson.getId(), comment.getStringExtra("EXTRA_LESSON_ID"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void deniedPermissionAsksAgainOrQuits() {
        ClassRoomActivity room = (ClassRoomActivity) start(new Intent(context(), ClassRoomActivity.class)
                .putExtra("EXTRA_LESSON_ENTITY", bookTrialLesson()));
        RequestPermissionsActivity permissions = startLesson(room);
        // Results are aligned with `ROOM_PERMISSIONS`: the camera is denied here, so the room
        // shows the lacking-permission dialog and never joins a channel.
        permissions.onRequestPermissionsResult(0, ROOM_PERMISSIONS, new int[]{0, -1, 0});
        GalnoViaDialog lacking = dialog(room);
        assertNotNull(lacking);
        assertNull(room.agoraHelper.rtcEngine.channel);

        // 继续授权 asks again; this time 退出 closes the classroom.
        findText(lacking.getView(), "继续授权").performClick();
        // 继续授权 starts a fresh permission screen. This time all three are denied, and 退出 ends the
        // classroom without ever joining.
        permissions = (RequestPermissionsActivity) startNext(room);
        permissions.onRequestPermissionsResult(0, ROOM_PERMISSIONS, new int[]{-1, -1, -1});
        findText(dialog(room).getView(), "退出").performClick();
        settle(20);
        assertTrue(room.isFinishing());
        assertNull(room.agoraHelper.rtcEngine.channel);
    }
}
