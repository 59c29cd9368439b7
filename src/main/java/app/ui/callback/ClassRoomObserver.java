/*
 * Request observer for the class room activity that ignores the response body and does its work in
 * onFinish. There it hides the start-lesson group and, when the activity has a room id, asks for
 * permissions for that room. Failures are only printed.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.ClassRoomActivity;

public final class ClassRoomObserver extends BaseObserver {
    public final ClassRoomActivity activity;

    @Override
    public void onSuccess(Object o) {
        // The response carries nothing to handle here.
    }

    public ClassRoomObserver(ClassRoomActivity classRoomActivity, Context context) {
        super(context);
        this.activity = classRoomActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onFinish() {
        Group group = (Group) this.activity.findViewCached(ViewIds.group_start_lesson);
        if (group != null) {
            // GONE, so the hidden group also takes no layout space.
            group.setVisibility(View.GONE);
        }
        String str = this.activity.roomId;
        // With no room id, no permission request is made and the room flow stops at this point.
        if (str != null) {
            ClassRoomActivity.requestPermissions(this.activity, str);
        }
    }
}
