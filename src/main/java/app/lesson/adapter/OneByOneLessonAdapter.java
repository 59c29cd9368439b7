/*
 * Binds one row of the one-to-one lesson list from a LessonEntity: a cover image, the lesson name,
 * a learned-count label, the start time and a status badge. The start time arrives as text and is
 * parsed to epoch milliseconds. It feeds both the date label and the countdown in the first status
 * case. The badge's background and text are chosen by the status ordinal. For ordinal 0 the text
 * also depends on the current clock, so rebinding the same item later can change what it shows.
 */
package app.lesson.adapter;

import app.ids.ImageIds;
import common.util.text.format.FormatUtil;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 1v1 课表适配器
 */
public final class OneByOneLessonAdapter extends BaseQuickAdapter<LessonEntity, BaseViewHolder> {

    public OneByOneLessonAdapter() {
        super(R.layout.item_one_by_one_lessons_list, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LessonEntity item) {
        LessonEntity.LessonStatus status = null;
        AppCompatImageView iv_cover = (AppCompatImageView) helper.getViewOrNull(R.id.iv_cover);
        String it = item != null ? item.getCover() : null;
        // Glide resizes the cover to these measured dimensions through override in the load below.
        int width = iv_cover.getMeasuredWidth();
        int height = iv_cover.getMeasuredHeight();
        boolean flag = it == null || it.length() == 0;
        if (flag) {
            // Clearing cancels any request still bound to this recycled view, so a cover from an
            // earlier row cannot arrive after the default is shown.
            Glide.with(iv_cover).clear(iv_cover);
            iv_cover.setBackgroundResource(ImageIds.default_cover_2);
        } else {
            // The default cover is the placeholder while loading and the fallback when the load
            // fails.
            Glide.with(iv_cover).load(it).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().override(width, height).into(iv_cover);
        }

        View titleView = helper.getViewOrNull(R.id.tv_class_title);
        ((AppCompatTextView) titleView).setText(item != null ? item.getLessonName() : null);

        View progressView = helper.getViewOrNull(R.id.tv_class_progress);
        AppCompatTextView tv_progress = (AppCompatTextView) progressView;
        int layoutPosition = helper.getLayoutPosition();
        FormatUtil.setFormattedText(new Object[]{Integer.valueOf(layoutPosition), Integer.valueOf(100)}, 2, "已学 %s/%s", "java.lang.String.format(format, *args)", tv_progress);

        long time = 0L;
        try {
            String lessonStartTime = item != null ? item.getStartTime() : null;
            // A null start time gives 0. Text that is not a whole number throws, is logged, and
            // also leaves 0, so the label then shows the epoch start in the device's time zone.
            time = lessonStartTime != null ? Long.parseLong(lessonStartTime) : 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        View timeView = helper.getViewOrNull(R.id.tv_class_time);
        TextView tv_class_time = (AppCompatTextView) timeView;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        // SimpleDateFormat.format takes the long as a Number of epoch milliseconds.
        String timeText = simpleDateFormat.format(time);
        tv_class_time.setText(timeText);

        AppCompatTextView tv_class = (AppCompatTextView) helper.getViewOrNull(R.id.tv_class);
        // 课程状态
        status = item != null ? item.getLessonStatus() : null;
        String statusText;
        if (status != null) {
            // Cases follow the declaration order of the LessonStatus constants. Ordinal 7 and any
            // ordinal above 8 fall into the default ended case.
            switch (status.ordinal()) {
                case 0: {
                    tv_class.setBackgroundResource(R.drawable.selector_n_4db871_p_c0c4cc_radius_4dp);
                    // A start time already in the past, including the 0 left by a missing or bad
                    // value, shows the enter-class text.
                    if (time < new Date().getTime()) {
                        statusText = "进入课堂";
                        break;
                    }
                    long time2 = new Date().getTime();
                    String countdown;
                    if (time < time2) {
                        countdown = "已经开始";
                    } else {
                        // Example: a start 2 days 3 hours ahead gives diff 183600000 ms. That
                        // exceeds one day, so 183600000 / 86400000 = 2 and the text is "2 天".
                        // Integer division drops the remainder.
                        long diff = time - time2;
                        long dayMillis = 86400000;
                        // The comparisons are strict, so exactly one day ahead is reported as 24
                        // hours and exactly one hour ahead as 60 minutes.
                        if (diff > dayMillis) {
                            countdown = String.format("%s 天", Arrays.copyOf(new Object[]{Long.valueOf(diff / dayMillis)}, 1));
                        } else {
                            long hourMillis = 3600000;
                            if (diff > hourMillis) {
                                countdown = String.format("%s 小时", Arrays.copyOf(new Object[]{Long.valueOf(diff / hourMillis)}, 1));
                            } else {
                                long minuteMillis = 60000;
                                // Anything at most one minute ahead shows a fixed message instead
                                // of a zero or one minute count.
                                if (diff <= minuteMillis) {
                                    countdown = "即将开始";
                                } else {
                                    countdown = String.format("%s 分钟", Arrays.copyOf(new Object[]{Long.valueOf(diff / minuteMillis)}, 1));
                                }
                            }
                        }
                    }
                    // The chosen countdown phrase is passed as the single argument of the
                    // distance-to-class template.
                    statusText = FormatUtil.formatString(new Object[]{countdown}, 1, "距离上课还要：%s", "java.lang.String.format(format, *args)");
                    break;
                }
                case 1:
                    tv_class.setBackgroundResource(R.drawable.selector_n_4db871_p_c0c4cc_radius_4dp);
                    statusText = "正在上课";
                    break;
                case 2:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "审核中";
                    break;
                case 3:
                    tv_class.setBackgroundResource(R.drawable.selector_n_f5a623_p_c0c4cc_radius_4dp);
                    statusText = "回看";
                    break;
                case 4:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "审核未通过";
                    break;
                case 5:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "老师旷课";
                    break;
                case 6:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "学生旷课";
                    break;
                case 8:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "课程未上";
                    break;
                default:
                    tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
                    statusText = "已结束";
                    break;
            }
        } else {
            // A null item or null status gets the same grey ended badge as the default case.
            tv_class.setBackgroundResource(R.drawable.shape_c0c4cc_radius_4dp);
            statusText = "已结束";
        }
        // Every path above assigns statusText, so a recycled row never keeps the previous item's
        // badge text.
        tv_class.setText(statusText);
    }
}
