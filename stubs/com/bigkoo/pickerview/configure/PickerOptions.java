/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview, not served): the
 * settings of a time picker that the app fills in. type (year, month, day, hours, minutes,
 * seconds), decorView and isDialog are kept as given: the stand-in always shows Android's
 * DatePickerDialog.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public ViewGroup decorView;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
