/*
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served): shows the
 * picker as Android's DatePickerDialog, limited to the options' start and end dates and opening on
 * their date (today when none is set).
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class BasePickerView {
    public PickerOptions mPickerOptions;
    private DatePickerDialog dialog;

    public void show() {
        if (isShowing()) {
            return;
        }
        final PickerOptions options = mPickerOptions;
        Calendar shown = options.date != null ? options.date : Calendar.getInstance();
        dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // The picked day comes back at midnight, whatever type asks for; the library's own
                // wheel picker also returns the hours, minutes and seconds it shows.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(picked.getTime(), view);
                }
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
