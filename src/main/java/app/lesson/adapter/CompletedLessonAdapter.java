/*
 * Binds one finished-lesson row: the cover, the lesson name and the formatted start time, then a
 * status area chosen from the lesson's status. Convert maps the status either to a label or to the
 * playback case and hands off to bindLessonStatus. That method toggles the playback button against
 * the status label. For playback of MIN courses, it also fills a teacher review group with name,
 * star score and comment. Views are fetched with getViewOrNull, so missing views are mostly
 * skipped.
 */
package app.lesson.adapter;

import app.ids.ImageIds;
import common.util.text.format.FormatUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.ui.StarView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CompletedLessonAdapter extends BaseQuickAdapter<LessonEntity, BaseViewHolder> {
  public CompletedLessonAdapter() {
    super(R.layout.item_completed_lessons_list, null);
    // Taps on the playback button are delivered to the adapter's child click listener.
    addChildClickViewIds(R.id.tv_lesson_playback);
  }

  @Override public void convert(BaseViewHolder helper, LessonEntity item) {
    ImageView ivCover = (ImageView) helper.getViewOrNull(R.id.iv_cover);
    if (ivCover != null) {
      String cover;

      if (item != null) {
        cover = item.getCover();
      } else {
        cover = null;
      }

      // No cover URL: show the default image, otherwise load it
      if (cover == null || cover.length() == 0) {
        Glide.with(ivCover).clear(ivCover);
        ivCover.setBackgroundResource(ImageIds.default_cover_2);
      } else {
        Glide.with(ivCover).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().into(ivCover);
      }
    }

    TextView tvLessonTitle = (TextView) helper.getViewOrNull(R.id.tv_lesson_title);
    if (tvLessonTitle != null) {
      tvLessonTitle.setText(item != null ? item.getLessonName() : null);
    }

    AppCompatTextView tvLessonTimeTitle = helper.getViewOrNull(R.id.tv_lesson_time_title);
    if (tvLessonTimeTitle != null) {
      SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

      long time = 0L;
      try {
        if (item != null && null != item.getStartTime()) {
          // Start time is parsed as epoch milliseconds. A missing or malformed value leaves 0 and
          // only prints the error.
          time = Long.parseLong(item.getStartTime());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The parsed time, formatted with the month-day hour:minute pattern, is passed with the
      // class-time template to FormatUtil, which sets the label text.
      FormatUtil.setFormattedText(new Object[] { FormatUtil.formatTime(time, format, "format.format(time)") }, 1,
          "上课时间：%s", "java.lang.String.format(format, *args)", tvLessonTimeTitle);
    }

    LessonEntity.LessonStatus status = null;

    if (item != null) {
      status = item.getLessonStatus();
    }

    String lessonStatus;

    // label for each lesson status, by the status' ordinal
    if (status != null) {
      // Labels follow the enum's declaration order, so reordering the LessonStatus constants
      // changes which text each status gets. Ordinals 0, 1 and 8 all read as booked, and 3 is the
      // playback case, which returns early. Ordinal 7, any ordinal past 8 and a null status all
      // get the unknown label.
      switch (status.ordinal()) {
        case 0:
        case 1:
        case 8:
          lessonStatus = "已预约";
          break;
        case 2:
          lessonStatus = "审核中";
          break;
        case 3:
          bindLessonStatus(helper, item, true, "回看");
          return;
        case 4:
          lessonStatus = "审核不通过";
          break;
        case 5:
          lessonStatus = "老师旷课";
          break;
        case 6:
          lessonStatus = "学生旷课";
          break;
        default:
          lessonStatus = "未知状态";
      }
    } else {
      lessonStatus = "未知状态";
    }

    bindLessonStatus(helper, item, false, lessonStatus);
  }

  /**
   * Shows either the playback button or the status label, not both. When showPlaybackButton is
   * true, the button appears, plus the teacher review area for MIN courses. When it is false,
   * lessonStatusText is shown instead. item may be null.
   */
  public final void bindLessonStatus(BaseViewHolder helper, LessonEntity item, boolean showPlaybackButton, String lessonStatusText) {
    AppCompatButton tvPlayback = helper.getViewOrNull(R.id.tv_lesson_playback);
    AppCompatTextView tvLessonStatus = helper.getViewOrNull(R.id.tv_lesson_status);
    Group groupMin = helper.getViewOrNull(R.id.group_teacher_comment);
    if (groupMin != null) {
      // Hidden first on every bind so that a recycled row that showed a teacher review does not
      // keep it for a row that has none.
      groupMin.setVisibility(View.GONE);
    }
    if (showPlaybackButton) {
      if (tvPlayback != null) {
        tvPlayback.setVisibility(View.VISIBLE);
        tvPlayback.setText("回看");
      }
      if (tvLessonStatus != null) {
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // between the two states.
        tvLessonStatus.setVisibility(View.INVISIBLE);
      }
      if (item != null && item.getCourseType() == LessonEntity.CourseType.MIN) {
        if (groupMin != null) {
          groupMin.setVisibility(View.VISIBLE);
        }
        TextView tvTeacherName = helper.getViewOrNull(R.id.tv_teacher_name);
        if (tvTeacherName != null) {
          tvTeacherName.setText(item != null ? item.getTeacherName() : null);
        }
        CommentEntity teacherReviews = item.getTeacherReviews();
        if (teacherReviews != null) {
          float star = 0f;
          String sstar = teacherReviews.getStar();
          try {
            if (null != sstar) {
              star = Float.parseFloat(sstar);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          StarView starView = helper.getViewOrNull(R.id.star_view);
          starView.setStar(star);
          TextView tvStar = helper.getViewOrNull(R.id.tv_star);
          if (tvStar != null) {
            // Shows the parsed score as text: "4.5" parses to 4.5f and prints as 4.5, while a
            // malformed value prints 0.0.
            tvStar.setText(String.valueOf(star));
          }
          TextView tvComment = helper.getViewOrNull(R.id.tv_comment);
          if (tvComment != null) {
            tvComment.setText(teacherReviews.getContent());
          }
        } else {
          // With no review, the star, score and comment are cleared so that values from a
          // previously bound row do not remain.
          StarView starView = helper.getViewOrNull(R.id.star_view);
          if (starView != null) {
            starView.setStar(0f);
          }
          TextView tvStar = helper.getViewOrNull(R.id.tv_star);
          if (tvStar != null) {
            tvStar.setText(null);
          }
          TextView tvComment = helper.getViewOrNull(R.id.tv_comment);
          if (tvComment != null) {
            tvComment.setText(null);
          }
        }
      }
    } else {
      if (tvPlayback != null) {
        tvPlayback.setVisibility(View.INVISIBLE);
      }
      if (tvLessonStatus != null) {
        tvLessonStatus.setVisibility(View.VISIBLE);
        tvLessonStatus.setText(lessonStatusText);
      }
    }
  }
}
