/*
 * Styles the total part of a schedule row's progress label, the slash and course size, as 10dp
 * black text with no underline. It uses the adapter only to reach a Context for the dp conversion.
 */
package app.lesson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class TotalCountSpan extends ClickableSpan {
    public final ScheduleAdapter adapter;

    public TotalCountSpan(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View widget) {
        // 无点击处理
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ScheduleAdapter scheduleAdapter = adapter;
        Context mContext = scheduleAdapter.getContext();
        Context applicationContext = mContext.getApplicationContext();
        ds.setTextSize((float) ScheduleAdapter.dpToPx(scheduleAdapter, applicationContext, 10.0f));
        // super sets the link color and underline, so the black color and the underline removal
        // must follow it.
        super.updateDrawState(ds);
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }
}
