/*
 * Binds one teacher row from a TeacherEntity: name, avatar, country and age labels, a star rating
 * parsed from text, and the lesson start time. Clicks on the details link and the schedule button
 * are registered as child clicks for a listener on this adapter to handle. Views missing from the
 * layout are skipped, and a null item falls back to null text and zero values.
 */
package app.lesson.adapter;

import common.util.text.format.FormatUtil;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.StarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 老师适配器
 */
public final class TeacherAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

    public TeacherAdapter() {
        super(R.layout.item_schedule_teacher_list, null);
        // Only these two views report through the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_teacher_details, R.id.btn_schedule_teacher);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherEntity item) {

        TextView tv_teacher_name = (AppCompatTextView) helper.getViewOrNull(R.id.tv_teacher_name);
        if (tv_teacher_name != null) {
            tv_teacher_name.setText(item != null ? item.getDisplayName() : null);
        }
        AvatarView avatar_view = (AvatarView) helper.getViewOrNull(R.id.avatar_view);
        if (avatar_view != null) {
            avatar_view.loadAvatar(item != null ? item.getAvatar() : null);
        }
        AppCompatTextView tv_country = (AppCompatTextView) helper.getViewOrNull(R.id.tv_country);
        if (tv_country != null) {
            FormatUtil.setFormattedText(new Object[]{item != null ? item.getCountry() : null}, 1, "国家：%s", "java.lang.String.format(format, *args)", tv_country);
        }
        AppCompatTextView tv_age = (AppCompatTextView) helper.getViewOrNull(R.id.tv_age);
        if (tv_age != null) {
            FormatUtil.setFormattedText(new Object[]{item != null ? item.getAge() : null}, 1, "年龄：%s岁", "java.lang.String.format(format, *args)", tv_age);
        }
        float avgStar = 0.0F;
        try {
            String avgStarText = item != null ? item.getAvgStar() : null;
            // Null or non-numeric rating text leaves 0, so the star view gets 0 instead of an
            // error.
            avgStar = avgStarText != null ? Float.parseFloat(avgStarText) : 0.0F;
        } catch (Exception e) {
            e.printStackTrace();
        }
        StarView star_view = (StarView) helper.getViewOrNull(R.id.star_view);
        if (star_view != null) {
            star_view.setStar(avgStar);
        }
        long time = 0L;
        try {
            String lessonStartTime = item != null ? item.getLessonStartTime() : null;
            // Same rule as the rating: null or bad text leaves 0, which is formatted as the epoch
            // start in local time.
            time = lessonStartTime != null ? Long.parseLong(lessonStartTime) : 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatTextView tv_lesson_start_time = (AppCompatTextView) helper.getViewOrNull(R.id.tv_lesson_start_time);
        if (tv_lesson_start_time != null) {
            // Month-day with 24-hour time; no year is shown.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            String format = simpleDateFormat.format(time);
            tv_lesson_start_time.setText(format);
        }

    }
}
