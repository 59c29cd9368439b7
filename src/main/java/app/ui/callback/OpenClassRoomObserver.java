/*
 * Request observer for the open class room that ignores the response body and does its work in
 * onFinish. There it hides the start-lesson group, looked up through getCachedView, and, when the
 * activity has a room id, asks for permissions for that room. Failures are only printed.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.OpenClassRoomActivity;

public final class OpenClassRoomObserver extends BaseObserver {
    public final OpenClassRoomActivity activity;

    @Override
    public void onSuccess(Object o) {
        // The response carries nothing to handle here.
    }

    public OpenClassRoomObserver(OpenClassRoomActivity openClassRoomActivity, Context context) {
        super(context);
        this.activity = openClassRoomActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onFinish() {
        Group group = (Group) this.activity.getCachedView(ViewIds.group_start_lesson);
        if (group != null) {
            // GONE, so the group gives up its layout space.
            group.setVisibility(View.GONE);
        }
        String str = this.activity.roomId;
        // With a null room id the permission request is skipped and nothing further happens here.
        if (str != null) {
            OpenClassRoomActivity.requestPermissions(this.activity, str);
        }
    }
}
