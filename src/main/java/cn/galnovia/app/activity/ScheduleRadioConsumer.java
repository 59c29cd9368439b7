/*
 * Reacts to a response for one scheduling time slot by deciding whether that slot's radio button
 * should be closed and relabelled. It first builds the slot's end instant from the stored date and
 * a fixed end time. If that instant is less than a day ahead of now, or already past, it disables
 * the button and labels it as ended. Otherwise it disables and relabels the button only when the
 * request succeeded with a count of 0. The activity supplies the buttons through findViewCached,
 * and any exception raised inside accept escapes unchanged through sneakyThrow.
 */
package cn.galnovia.app.activity;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.ids2.ViewIds;
import cn.galnovia.network.entity.base.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Updates one time-slot radio button on a ScheduleTimeActivity after a response arrives. kind
 * selects the slot: 0 is 08:00-12:00 on rb_time_1, 1 is 12:00-17:00 on rb_time_2, and 2 is
 * 17:00-20:30 on rb_time_3. activity must be a ScheduleTimeActivity and date a String in
 * yyyy/MM/dd form, or the casts throw.
 */
public final class ScheduleRadioConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Chosen by the caller and read only by the switch. It decides both the end time that is
     * parsed and which of the three buttons is changed.
     */
    public final int kind;
    /**
     * Stored as Object and cast on each use, so a wrong type shows up only when accept runs.
     */
    public final Object activity;
    /**
     * Also cast where it is used. A null date formats as the text null, which does not parse and
     * raises ParseException.
     */
    public final Object date;

    @Override
    public final void accept(Object value) {
        // The try covers the whole switch, so the ParseException from parse, a ClassCastException
        // from any cast and the NullPointerException from the default case all pass through the
        // same catch.
        try {
            switch (this.kind) {
                case 0: {
                    // The response is cast before the time check, so a value of another type
                    // throws ClassCastException even when the time branch would not read it.
                    BaseResponse response = (BaseResponse) value;
                    // The slot's end instant is parsed in the default locale from date plus the
                    // slot end time, for example "yyyy/MM/dd" followed by " 12:00".
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                    Object[] args = new Object[]{(String) this.date, "12:00"};
                    // Arrays.copyOf gives String.format a fresh array with the same two values.
                    // The result is the date, a space, then 12:00, which matches the parse
                    // pattern.
                    String slotEnd = String.format("%s %s", Arrays.copyOf(args, args.length));
                    // A malformed date throws ParseException, which is rethrown unchecked below. A
                    // null result becomes 0, which always passes the check below, so the slot is
                    // treated as closed.
                    Date endDate = format.parse(slotEnd);
                    long endTime = endDate != null ? endDate.getTime() : 0L;
                    RadioButton button;
                    String label;
                    // 时段结束时间距现在不足一天
                    if (new Date().getTime() + 86400000 > endTime) {
                        // This lookup only disables the button. A second lookup below fetches it
                        // again for the label, so the button stays disabled even if that later
                        // lookup returns null.
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_1);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_1);
                        // If the button is absent from the view cache, there is nothing to
                        // relabel.
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"08:00", "12:00"};
                        // The label is the range, then a newline, then a fixed suffix.
                        label = String.format("%s-%s\n\u5df2\u7ed3\u675f", Arrays.copyOf(range, range.length));
                    } else {
                        // Otherwise the slot is disabled only when the request succeeded and data
                        // is exactly 0. A failure, null data or any non-zero value leaves the
                        // button untouched.
                        if (!response.isSuccess()) {
                            return;
                        }
                        // A data value of any type other than Integer throws ClassCastException
                        // here.
                        Integer data = (Integer) response.getData();
                        if (data == null || data.intValue() != 0) {
                            return;
                        }
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_1);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_1);
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"08:00", "12:00"};
                        // This label uses a different fixed suffix from the one in the time
                        // branch, so the text tells the two reasons for disabling apart.
                        label = String.format("%s-%s\n\u5df2\u7ea6\u6ee1", Arrays.copyOf(range, range.length));
                    }
                    // Runs for both branches with the label each one chose. By this point the
                    // button has already been disabled.
                    button.setText(label);
                    return;
                }
                case 1: {
                    // The same steps as kind 0, but the end time is 17:00 and the button is
                    // rb_time_2.
                    BaseResponse response = (BaseResponse) value;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                    Object[] args = new Object[]{(String) this.date, "17:00"};
                    String slotEnd = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Date endDate = format.parse(slotEnd);
                    long endTime = endDate != null ? endDate.getTime() : 0L;
                    RadioButton button;
                    String label;
                    // 时段结束时间距现在不足一天
                    if (new Date().getTime() + 86400000 > endTime) {
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_2);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_2);
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"12:00", "17:00"};
                        label = String.format("%s-%s\n\u5df2\u7ed3\u675f", Arrays.copyOf(range, range.length));
                    } else {
                        if (!response.isSuccess()) {
                            return;
                        }
                        Integer data = (Integer) response.getData();
                        if (data == null || data.intValue() != 0) {
                            return;
                        }
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_2);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_2);
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"12:00", "17:00"};
                        label = String.format("%s-%s\n\u5df2\u7ea6\u6ee1", Arrays.copyOf(range, range.length));
                    }
                    button.setText(label);
                    return;
                }
                case 2: {
                    // The same steps again, with end time 20:30 and button rb_time_3, the latest
                    // of the three slots.
                    BaseResponse response = (BaseResponse) value;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                    Object[] args = new Object[]{(String) this.date, "20:30"};
                    String slotEnd = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Date endDate = format.parse(slotEnd);
                    long endTime = endDate != null ? endDate.getTime() : 0L;
                    RadioButton button;
                    String label;
                    // 时段结束时间距现在不足一天
                    if (new Date().getTime() + 86400000 > endTime) {
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_3);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_3);
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"17:00", "20:30"};
                        label = String.format("%s-%s\n\u5df2\u7ed3\u675f", Arrays.copyOf(range, range.length));
                    } else {
                        if (!response.isSuccess()) {
                            return;
                        }
                        Integer data = (Integer) response.getData();
                        if (data == null || data.intValue() != 0) {
                            return;
                        }
                        RadioButton disabled = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_3);
                        if (disabled != null) {
                            disabled.setEnabled(false);
                        }
                        button = (AppCompatRadioButton) ((ScheduleTimeActivity) this.activity).findViewCached(ViewIds.rb_time_3);
                        if (button == null) {
                            return;
                        }
                        Object[] range = new Object[]{"17:00", "20:30"};
                        label = String.format("%s-%s\n\u5df2\u7ea6\u6ee1", Arrays.copyOf(range, range.length));
                    }
                    button.setText(label);
                    return;
                }
                default: {
                    // Any other kind throws NullPointerException.
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, including the checked ParseException, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only stores the three values. No cast or check happens until accept, so bad arguments are
     * accepted here.
     */
    public ScheduleRadioConsumer(int kind, Object activity, Object date) {
        this.kind = kind;
        this.activity = activity;
        this.date = date;
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred at the call site, and the cast is erased at runtime, so the original
        // throwable is thrown as it is without a checked-exception declaration. The
        // RuntimeException return type lets the caller write throw, and nothing is ever returned.
        throw (E) thrown;
    }
}
