/*
 * Binds one open-class row from a LessonEntity: cover, title, a scheduled marker, a start-time
 * label and a reservation count. Each view is fetched with getViewOrNull and skipped when the
 * layout lacks it. A null item leaves each field at its empty or zero fallback.
 */
package app.lesson.adapter;

import app.ids.ImageIds;
import common.util.text.format.FormatUtil;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 公开课适配器
 */
public final class OpenClassAdapter extends BaseQuickAdapter<LessonEntity, BaseViewHolder> {

    public OpenClassAdapter() {
        super(R.layout.item_open_class, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LessonEntity item) {
        AppCompatImageView iv_cover = (AppCompatImageView) helper.getViewOrNull(R.id.iv_cover);
        if (iv_cover != null) {
            String it = item != null ? item.getCover() : null;
            boolean flag = it == null || it.length() == 0;
            if (flag) {
                Glide.with(iv_cover).clear(iv_cover);
                // Removing the drawable as well as clearing the Glide request leaves only the
                // default background, not an image from an earlier row.
                iv_cover.setImageDrawable(null);
                iv_cover.setBackgroundResource(ImageIds.default_cover_2);
            } else {
                Glide.with(iv_cover).load(it).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().into(iv_cover);
            }
        }
        TextView tv_open_class_title = (AppCompatTextView) helper.getViewOrNull(R.id.tv_open_class_title);
        if (tv_open_class_title != null) {
            tv_open_class_title.setText(item != null ? item.getLessonName() : null);
        }
        TextView tv_scheduled = (AppCompatTextView) helper.getViewOrNull(R.id.tv_scheduled);
        if (tv_scheduled != null) {
            // A null item counts as not scheduled. INVISIBLE (4) hides the marker but keeps its
            // space, so the row does not shift; VISIBLE (0) shows it.
            int i = !(item != null ? item.getScheduled() : false) ? 4 : 0;
            tv_scheduled.setVisibility(i);
        }
        long time = 0L;
        try {
            String lessonStartTime = item != null ? item.getStartTime() : null;
            // Null or non-numeric start text leaves time at 0, the epoch start.
            time = lessonStartTime != null ? Long.parseLong(lessonStartTime) : 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppCompatTextView tv_time = (AppCompatTextView) helper.getViewOrNull(R.id.tv_time);
        if (tv_time != null) {
            // The time is formatted as month-day hour:minute in the default locale and then placed
            // before the start suffix.
            String formattedTime = FormatUtil.formatTime(time, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()), "format.format(time)");
            FormatUtil.setFormattedText(new Object[]{formattedTime}, 1, "%s 开始", "java.lang.String.format(format, *args)", tv_time);
        }

        AppCompatTextView tv_count = (AppCompatTextView) helper.getViewOrNull(R.id.tv_count);
        if (tv_count != null) {
            Object[] args = new Object[1];
            String count = (item != null) ? item.getCount() : null;
            if (count == null) {
                // A missing count is shown as 0 people rather than as the text null.
                count = "0";
            }
            args[0] = count;
            FormatUtil.setFormattedText(args, 1, "已有%s人预约", "java.lang.String.format(format, *args)", tv_count);
        }
    }
}
