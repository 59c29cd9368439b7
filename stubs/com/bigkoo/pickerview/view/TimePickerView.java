/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served); see BasePickerView. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    /** The date the picker opens on. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
    }
}
