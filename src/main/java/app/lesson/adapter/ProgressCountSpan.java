/*
 * Styles the completed-count part of a schedule row's progress label: 15dp text, black, with no
 * underline. It uses the adapter only to reach a Context for the dp conversion.
 */
package app.lesson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ProgressCountSpan extends ClickableSpan {
    public final ScheduleAdapter adapter;

    public ProgressCountSpan(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View widget) {
        // 无点击处理
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ScheduleAdapter scheduleAdapter = adapter;
        Context mContext = adapter.getContext();
        Context applicationContext = mContext.getApplicationContext();
        ds.setTextSize(ScheduleAdapter.dpToPx(scheduleAdapter, applicationContext, 15.0f));
        // super applies the link color and underline, so the color and underline overrides must
        // come after this call.
        super.updateDrawState(ds);
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }
}
