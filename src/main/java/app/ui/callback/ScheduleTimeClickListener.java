/*
 * Opens ScheduleTimeActivity for the class package held by CompletedLessonsActivity when the
 * clicked view fires.
 */
package app.ui.callback;

import android.view.View;

import cn.galnovia.app.activity.CompletedLessonsActivity;
import cn.galnovia.app.activity.ScheduleTimeActivity;

public final class ScheduleTimeClickListener implements View.OnClickListener {
    public final CompletedLessonsActivity activity;

    public ScheduleTimeClickListener(CompletedLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // classPackage is read at click time, so a later change in the activity is picked up.
        ScheduleTimeActivity.start(activity, activity.classPackage);
    }
}
