/*
 * Binds one class-package row from a ClassPackageEntity. Course size and progress are parsed from
 * text and drive a 0–100 progress bar, a "progress/size" label, and either a finished icon or the
 * schedule button. The level is shown as the title. The label's two parts are styled by
 * ProgressCountSpan and TotalCountSpan, which convert their dp sizes through dpToPx using this
 * adapter's context.
 */
package app.lesson.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 系统课表适配器
 */
public final class ScheduleAdapter extends BaseQuickAdapter {

    public ScheduleAdapter() {
        super(R.layout.item_schedule_list, null);
        // The schedule button reports clicks as child clicks; holders bind the ids they find here.
        addChildClickViewIds(new int[]{R.id.btn_schedule_class});
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 15dp at density
     * 1.5 is 22.5, plus 0.5 gives 23.
     */
    public static final int dpToPx(ScheduleAdapter adapter, Context context, float dpVal) {
        Resources resources = context.getResources();
        return (int) (dpVal * resources.getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ClassPackageEntity item = (ClassPackageEntity) o;
        String courseSize = item != null ? item.getCourseSize() : null;
        int size = 0;
        if (courseSize != null) {
            try {
                // Unparsable text is logged and leaves size at 0. Progress below follows the same
                // rule.
                size = Integer.parseInt(courseSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String courseProgress = item != null ? item.getCourseProgress() : null;
        int progress = 0;
        if (courseProgress != null) {
            try {
                progress = Integer.parseInt(courseProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Integer percentage: progress 3 of size 12 gives 300 / 12 = 25, and 1 of 3 gives 33. If
        // either value is 0 the result is 0, which also avoids dividing by zero.
        int result = (size != 0 && progress != 0) ? (progress * 100) / size : 0;

        TextView tv_class_package_title = (AppCompatTextView) helper.getView(R.id.tv_class_package_title);
        if (tv_class_package_title != null) {
            tv_class_package_title.setText(item != null ? item.getLevel() : null);
        }
        SeekBar sb_class_progress = (AppCompatSeekBar) helper.getView(R.id.sb_class_progress);
        if (sb_class_progress != null) {
            sb_class_progress.setMax(100);
            // Progress above size gives a result over 100, which ProgressBar clamps to its max.
            sb_class_progress.setProgress(result);
        }
        // 进度信息
        TextView tv_sb_class_progress = (AppCompatTextView) helper.getView(R.id.tv_sb_class_progress);
        if (tv_sb_class_progress != null) {
            String str1 = String.valueOf(progress);
            // For progress 3 and size 12 the two parts are "3" and "/12".
            String str2 = String.format("/%s", String.valueOf(size));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // append returns the builder itself, so each setSpan range indexes the whole text:
            // [0,1) for "3" here and [1,4) for "/12" below. SPAN_EXCLUSIVE_EXCLUSIVE keeps either
            // span from growing over text inserted at its edges.
            spannableStringBuilder.append(str1).setSpan(new ProgressCountSpan(this), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(str2).setSpan(new TotalCountSpan(this), str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_sb_class_progress.setText(spannableStringBuilder);
            // LinkMovementMethod is what routes touches to ClickableSpan; both spans' onClick are
            // empty.
            tv_sb_class_progress.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // When both values are 0, from missing or unparsable text, they are equal, so the row
        // shows as finished.
        AppCompatImageView iv_class_status_finish = (AppCompatImageView) helper.getView(R.id.iv_class_status_finish);
        if (iv_class_status_finish != null) {
            // Only exact equality counts as finished: the icon shows and the schedule button is
            // gone. Progress above size still shows the button.
            iv_class_status_finish.setVisibility(size == progress ? View.VISIBLE : View.INVISIBLE);
        }
        AppCompatButton btn_schedule_class = (AppCompatButton) helper.getView(R.id.btn_schedule_class);
        if (btn_schedule_class != null) {
            btn_schedule_class.setVisibility(size == progress ? View.GONE : View.VISIBLE);
        }
    }
}
