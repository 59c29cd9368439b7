/*
 * Lets a logged-in user pick one of the next fourteen days and then one of three fixed time slots
 * for a class package, before moving on to teacher selection. The package arrives as a
 * serializable intent extra through start(); setupContent finishes the screen when it is absent.
 * Both radio groups report to onCheckedChanged. A day choice resets the time slots and starts a
 * chained availability request for that date. A slot choice fills startTime and endTime. After
 * either change, the Next button is enabled only when a date and both slot bounds are set, and
 * ScheduleTimeClickListener then reads those fields to build the next intent.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.ScheduleTimeCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.MyRadioGroup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * One onCheckedChanged serves both the day group and the time group; it tells them apart by
 * comparing the group against the cached views.
 */
public final class ScheduleTimeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * View lookups keyed by resource id, filled lazily by findViewCached.
     */
    public HashMap _$_findViewCache;
    /**
     * Day chosen in the day group, as today plus the button's offset. It stays null until a day is
     * picked.
     */
    public Calendar selectedDate;
    public ClassPackageEntity classPackage;
    /**
     * Slot bounds as "HH:mm" text. A new day choice resets them to null and a time button sets
     * them; ScheduleTimeClickListener reads them when Next is clicked.
     */
    public String startTime;
    public String endTime;
    /**
     * Held so the request for a previously chosen day can be disposed before a new one starts.
     */
    public Disposable subscription;


    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule_time);
        Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ScheduleTimeClickListener(0, this));
        }

        Intent intent = getIntent();
        // The extra is read under the same key that start() writes. A missing or wrong-typed value
        // becomes null here.
        Object packageObject = intent.getSerializableExtra("EXTRA_CLASS_PACKAGE_ENTITY");
        ClassPackageEntity classPackageEntity = packageObject instanceof ClassPackageEntity ? (ClassPackageEntity) packageObject : null;
        this.classPackage = classPackageEntity;
        boolean isFinish = classPackageEntity == null;
        // Finishing before any listener is attached means no later handler runs without a package,
        // and ScheduleTimeClickListener relies on classPackage being non-null.
        if (isFinish) {
            finishAfterTransition();
            return;
        }
        TextView titleTextView = (AppCompatTextView) findViewCached(ViewIds.tv_class_package_title);
        if (titleTextView != null) {
            ClassPackageEntity classPackageEntity1 = this.classPackage;
            titleTextView.setText(classPackageEntity1 != null ? classPackageEntity1.getLevel() : null);
        }

        // The activity itself listens to both groups, so each check change in either group lands
        // in onCheckedChanged.
        MyRadioGroup dayRadioGroup = (MyRadioGroup) findViewCached(ViewIds.radio_group_day);
        if (dayRadioGroup != null) {
            dayRadioGroup.setOnCheckedChangeListener(this);
        }

        RadioGroup timeRadioGroup = (RadioGroup) findViewCached(ViewIds.radio_group_time);
        if (timeRadioGroup != null) {
            timeRadioGroup.setOnCheckedChangeListener(this);
        }

        Button button = (AppCompatButton) findViewCached(ViewIds.btn_next_step);
        if (button != null) {
            button.setOnClickListener(new ScheduleTimeClickListener(1, this));
        }

        // The fourteen day buttons get offsets 0 through 13, so rb_day_1 is labelled with today
        // and rb_day_14 with thirteen days ahead; onCheckedChanged uses the same offsets.
        AppCompatRadioButton radioButton = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_1);
        if (radioButton != null) {
            radioButton.setText(formatDayLabel(0));
        }

        AppCompatRadioButton radioButton2 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_2);
        if (radioButton2 != null) {
            radioButton2.setText(formatDayLabel(1));
        }

        AppCompatRadioButton radioButton3 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_3);
        if (radioButton3 != null) {
            radioButton3.setText(formatDayLabel(2));
        }

        AppCompatRadioButton radioButton4 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_4);
        if (radioButton4 != null) {
            radioButton4.setText(formatDayLabel(3));
        }

        AppCompatRadioButton radioButton5 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_5);
        if (radioButton5 != null) {
            radioButton5.setText(formatDayLabel(4));
        }

        AppCompatRadioButton radioButton6 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_6);
        if (radioButton6 != null) {
            radioButton6.setText(formatDayLabel(5));
        }

        AppCompatRadioButton radioButton7 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_7);
        if (radioButton7 != null) {
            radioButton7.setText(formatDayLabel(6));
        }

        AppCompatRadioButton radioButton8 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_8);
        if (radioButton8 != null) {
            radioButton8.setText(formatDayLabel(7));
        }

        AppCompatRadioButton radioButton9 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_9);
        if (radioButton9 != null) {
            radioButton9.setText(formatDayLabel(8));
        }

        AppCompatRadioButton radioButton10 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_10);
        if (radioButton10 != null) {
            radioButton10.setText(formatDayLabel(9));
        }

        AppCompatRadioButton radioButton11 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_11);
        if (radioButton11 != null) {
            radioButton11.setText(formatDayLabel(10));
        }

        AppCompatRadioButton radioButton12 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_12);
        if (radioButton12 != null) {
            radioButton12.setText(formatDayLabel(11));
        }

        AppCompatRadioButton radioButton13 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_13);
        if (radioButton13 != null) {
            radioButton13.setText(formatDayLabel(12));
        }

        AppCompatRadioButton radioButton14 = (AppCompatRadioButton) findViewCached(ViewIds.rb_day_14);
        if (radioButton14 != null) {
            radioButton14.setText(formatDayLabel(13));
        }

    }

    /**
     * Builds a two-line label "M-D" over a weekday name for the day that is amount days from now.
     * Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, and minus one it indexes weekString, which starts at Sunday. For example, a
     * Wednesday gives 4 - 1 = 3, which is 周三. Month and day are not zero-padded.
     */
    public final String formatDayLabel(int amount) {
        Calendar todayCalendar = getDayCalendar(amount);
        int month = todayCalendar.get(Calendar.MONTH) + 1;
        int day = todayCalendar.get(Calendar.DATE);
        int dayOfWeek = todayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weekString = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        StringBuilder builder = new StringBuilder();
        builder.append(month);
        builder.append("-");
        builder.append(day);
        builder.append("\n");
        builder.append(weekString[dayOfWeek]);
        return builder.toString();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Groups are compared by reference against the cached day group; any other group falls
        // through to the time-group branch.
        MyRadioGroup dayRadioGroup = (MyRadioGroup) findViewCached(ViewIds.radio_group_day);
        if (group == dayRadioGroup) {
            Calendar choseCalendar;
            Disposable subscription;
            // Each rb_day_N maps to offset N-1, the same offset its label was built from, so the
            // stored Calendar matches the text the user saw.
            switch (checkedId) {
                case R.id.rb_day_1: {
                    this.selectedDate = getDayCalendar(0);
                    break;
                }
                case R.id.rb_day_2: {
                    this.selectedDate = getDayCalendar(1);
                    break;
                }
                case R.id.rb_day_3: {
                    this.selectedDate = getDayCalendar(2);
                    break;
                }
                case R.id.rb_day_4: {
                    this.selectedDate = getDayCalendar(3);
                    break;
                }
                case R.id.rb_day_5: {
                    this.selectedDate = getDayCalendar(4);
                    break;
                }
                case R.id.rb_day_6: {
                    this.selectedDate = getDayCalendar(5);
                    break;
                }
                case R.id.rb_day_7: {
                    this.selectedDate = getDayCalendar(6);
                    break;
                }
                case R.id.rb_day_8: {
                    this.selectedDate = getDayCalendar(7);
                    break;
                }
                case R.id.rb_day_9: {
                    this.selectedDate = this.getDayCalendar(8);
                    break;
                }
                case R.id.rb_day_10: {
                    this.selectedDate = this.getDayCalendar(9);
                    break;
                }
                case R.id.rb_day_11: {
                    this.selectedDate = this.getDayCalendar(10);
                    break;
                }
                case R.id.rb_day_12: {
                    this.selectedDate = this.getDayCalendar(11);
                    break;
                }
                case R.id.rb_day_13: {
                    this.selectedDate = this.getDayCalendar(12);
                    break;
                }
                case R.id.rb_day_14: {
                    this.selectedDate = this.getDayCalendar(13);
                    break;
                }
                default: {
                    this.selectedDate = null;
                    break;
                }
            }

            // A checked id that is not one of the fourteen day buttons leaves selectedDate null,
            // and this check then throws.
            choseCalendar = this.selectedDate;
            if (choseCalendar == null) {
                throw new NullPointerException();
            }

            subscription = this.subscription;
            // dispose() is called only on a non-null subscription that is not yet disposed.
            boolean disposed = subscription == null || subscription.isDisposed();
            if (!disposed) {
                subscription = this.subscription;
                if (subscription != null) {
                    subscription.dispose();
                }
            }

            // Next is disabled, the slot group is hidden, and every slot button is re-enabled,
            // unchecked and relabelled. This stops the previous day's slot state from carrying
            // over to the new date.
            Button button = (AppCompatButton) findViewCached(ViewIds.btn_next_step);
            if (button != null) {
                button.setEnabled(false);
            }

            Group timeGroup = (Group) findViewCached(ViewIds.group_time);
            if (timeGroup != null) {
                timeGroup.setVisibility(View.GONE);
            }

            AppCompatRadioButton radioButton1 = (AppCompatRadioButton) findViewCached(ViewIds.rb_time_1);
            if (radioButton1 != null) {
                radioButton1.setEnabled(true);
                radioButton1.setChecked(false);
                String timeText = String.format("%s-%s", "08:00", "12:00");
                radioButton1.setText(timeText);
            }

            AppCompatRadioButton radioButton2 = (AppCompatRadioButton) findViewCached(ViewIds.rb_time_2);
            if (radioButton2 != null) {
                radioButton2.setEnabled(true);
                radioButton2.setChecked(false);
                String timeText = String.format("%s-%s", "12:00", "17:00");
                radioButton2.setText(timeText);
            }

            AppCompatRadioButton radioButton3 = (AppCompatRadioButton) findViewCached(ViewIds.rb_time_3);
            if (radioButton3 != null) {
                radioButton3.setEnabled(true);
                radioButton3.setChecked(false);
                String timeText = String.format("%s-%s", "17:00", "20:30");
                radioButton3.setText(timeText);
            }

            // Clearing both bounds keeps Next disabled until a slot is chosen again for the new
            // day.
            this.startTime = null;
            this.endTime = null;
            Date time = choseCalendar.getTime();
            long millis = time.getTime();
            Locale lc = Locale.getDefault();
            // The chosen date as "yyyy/MM/dd" text. It goes into the request parameters and into
            // each chain stage below.
            String time1Text = new SimpleDateFormat("yyyy/MM/dd", lc).format(millis);
            Context applicationContext = getApplicationContext();
            // parameters for the 08:00-12:00 slot of the chosen date
            ParamsBuilder builder = new ParamsBuilder(null, 1, null).put("startTime",
                    "08:00");
            builder.put("endTime", "12:00");
            builder.put("date", time1Text);
            // The first request asks for available teachers in the first slot of the chosen date.
            // Each doOnNext stage (indices 0, 1, 2) sees a result before the flatMap stages
            // (indices 0, 1) map it to a further observable, so the stages run in sequence.
            // Because delayErrors is false, an error from any stage ends the whole chain at the
            // callback's error handling.
            Observable observable = ServiceApi.getAvailableTeacherCount(applicationContext, builder)
                    .doOnNext(new ScheduleRadioConsumer(0, this, time1Text))
                    .flatMap(new ScheduleParamsFunction(0, this, time1Text), false, Integer.MAX_VALUE)
                    .doOnNext(new ScheduleRadioConsumer(1, this, time1Text))
                    .flatMap(new ScheduleParamsFunction(1, this, time1Text), false, Integer.MAX_VALUE)
                    .doOnNext(new ScheduleRadioConsumer(2, this, time1Text));
            Context callbackContext = getApplicationContext();
            // The callback gets the activity and the loading view. Nothing is requested until
            // subscribe is called.
            ScheduleTimeCallback callback = new ScheduleTimeCallback(this, callbackContext, (GalnoViaLoadingView) this.findViewCached(ViewIds.loading_view));
            observable.subscribe(callback);
        } else {
            RadioGroup timeRadioGroup = (RadioGroup) findViewCached(ViewIds.radio_group_time);
            if (group == timeRadioGroup) {
                // A slot choice always sets both bounds together. An unmatched id leaves the
                // previous values unchanged.
                switch (checkedId) {
                    case R.id.rb_time_1: {
                        this.startTime = "08:00";
                        this.endTime = "12:00";
                        break;
                    }
                    case R.id.rb_time_2: {
                        this.startTime = "12:00";
                        this.endTime = "17:00";
                        break;
                    }
                    case R.id.rb_time_3: {
                        this.startTime = "17:00";
                        this.endTime = "20:30";
                    }
                }
            }
        }

        // This runs after a change in either group. For example, a fresh day choice leaves
        // startTime null, so Next stays disabled until a slot is also checked.
        Button nextButton = (AppCompatButton) findViewCached(ViewIds.btn_next_step);
        if (nextButton == null)
            return;
        boolean hasDate = this.selectedDate != null;
        String startTime = this.startTime;
        String endTime = this.endTime;
        boolean hasStartTime = startTime != null && startTime.length() != 0;
        boolean hasEndTime = endTime != null && endTime.length() != 0;
        nextButton.setEnabled(hasDate && hasStartTime && hasEndTime);
    }

    /**
     * Looks up a view once and then serves it from the map. A lookup that returns null is stored
     * as null, which reads back as a miss, so that id is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Returns the current moment shifted by amount days. The time of day is kept, and Calendar.add
     * rolls over month and year ends.
     */
    public final Calendar getDayCalendar(int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, amount);
        return calendar;
    }

    /**
     * The only shown entry point. It stores the package under the key that setupContent reads
     * back.
     */
    public static final void start(Activity context, ClassPackageEntity classPackageEntity) {
        Intent intent = (new Intent(context, ScheduleTimeActivity.class)).putExtra("EXTRA_CLASS_PACKAGE_ENTITY", (Serializable) classPackageEntity);
        context.startActivity(intent);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
