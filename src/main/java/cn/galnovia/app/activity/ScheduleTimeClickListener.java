/*
 * Handles both clicks on the schedule-time screen, picked by kind. Kind 0 closes the activity.
 * Kind 1 turns the activity's chosen date and slot into "yyyy/MM/dd HH:mm" start and end strings
 * and opens ScheduleTeacherActivity with those and the class package. Any other kind throws.
 */
package cn.galnovia.app.activity;

import android.content.Intent;
import android.view.View;

import cn.galnovia.network.entity.ClassPackageEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ScheduleTimeClickListener implements View.OnClickListener {
    /**
     * 0 is used for toolbar navigation and 1 for the Next button, as set in
     * ScheduleTimeActivity.setupContent.
     */
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ((ScheduleTimeActivity) this.host).finish();
                return;
            case 1: {
                ScheduleTimeActivity activity = (ScheduleTimeActivity) this.host;
                Calendar selectedDate = activity.selectedDate;
                Date time;
                long millis;
                // Without a date, millis falls back to 0, the epoch.
                if (selectedDate != null && (time = selectedDate.getTime()) != null) {
                    millis = time.getTime();
                } else {
                    millis = 0L;
                }

                // Locale.US keeps the date digits ASCII. Each parameter is this date, a space,
                // then a bound, for example "<date> 08:00". Next is only enabled once the date and
                // both bounds are set.
                String datePath = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(millis);
                String startTimeParam = String.format("%s %s", datePath, activity.startTime);
                String endTimeParam = String.format("%s %s", datePath, activity.endTime);
                ClassPackageEntity classPackage = activity.classPackage;
                // The activity finishes early without a package, so it is normally set by the time
                // Next is clickable.
                if (classPackage == null) {
                    throw new NullPointerException();
                }

                Intent intent = (new Intent(activity, ScheduleTeacherActivity.class))
                        .putExtra("EXTRA_CLASS_PACKAGE_ENTITY", classPackage)
                        .putExtra("EXTRA_START_TIME", startTimeParam)
                        .putExtra("EXTRA_END_TIME", endTimeParam);
                activity.startActivity(intent);
                return;
            }
            default:
                throw new NullPointerException();
        }
    }

    public ScheduleTimeClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
