/*
 * Walks a signed-in user from booking the first open class through the API to sitting in its room
 * and leaving. The main screen's schedule card opens the class details, and the details' enter
 * button opens OpenClassRoomActivity with the class's room id. Starting the lesson joins the Agora
 * channel named by that id, with local video and audio off, and hides the start button. A back
 * press shows a confirm dialog, and its confirm button finishes the room.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import app.api.ServiceApi;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import io.agora.rtc.RtcEngine;

import org.junit.Test;

/** The open-class room, watched from a booked open class's details. */
public class OpenClassRoomActivityTest extends AppTestBase {

    @Test
    public void bookedOpenClassIsWatchedThenLeftOnConfirm() {
        signIn();
        LessonEntity open = await(ServiceApi.getOpenCourses(context(),
                new ParamsBuilder().put("pageNumber", "0").put("pageSize", "10"))).response.getData().getContent().get(0);
        assertTrue(await(ServiceApi.scheduleOpenClass(context(), new ScheduleOpenClassBody(open.getId()))).response.isSuccess());
        // Grants the room permissions, as listed by ClassRoomActivityTest, up front so the room
        // can start without a permission prompt.
        shadowOf((Application) context()).grantPermissions(ClassRoomActivityTest.ROOM_PERMISSIONS);

        Activity main = launchMain();
        // The card gets its click listener only once the home data has loaded, so the test waits
        // rather than clicking too early.
        waitFor(() -> main.findViewById(ViewIds.learning_schedule_card_view).hasOnClickListeners());
        main.findViewById(ViewIds.learning_schedule_card_view).performClick();
        OpenClassDetailsActivity details = (OpenClassDetailsActivity) startNext(main);
        waitFor(() -> details.findViewById(ViewIds.btn_enter_class_room).isShown());
        details.findViewById(ViewIds.btn_enter_class_room).performClick();
        OpenClassRoomActivity room = (OpenClassRoomActivity) startNext(details);
        assertEquals(open.getRoomId(), room.roomId);

        room.findViewById(ViewIds.btn_start_lesson).performClick();
        // The activity that the start button launches finishes itself at once, and only that is
        // checked.
        assertTrue(startNext(room).isFinishing());
        RtcEngine engine = room.agoraHelper.rtcEngine;
        // The channel is joined asynchronously, so the test waits until the engine records a
        // channel name.
        waitFor(() -> engine.channel != null);
        assertEquals(open.getRoomId(), engine.channel);
        assertFalse(engine.localVideoEnabled);
        assertFalse(engine.localAudioEnabled);
        assertEquals(View.GONE, room.findViewById(ViewIds.btn_start_lesson).getVisibility());

        room.onBackPressed();
        // The wait lets the dialog fragment attach before it is looked up by its tag.
        settle(20);
        GalnoViaDialog confirm = (GalnoViaDialog) room.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        findText(confirm.getView(), "确定退出").performClick();
        settle(20);
        assertTrue(room.isFinishing());
    }
}
