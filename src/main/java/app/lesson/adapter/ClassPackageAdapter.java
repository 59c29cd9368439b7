package app.lesson.adapter;

import app.ids.ImageIds;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;

public final class ClassPackageAdapter extends j.e.a.c.a.b {
  public ClassPackageAdapter() {
    super(R.layout.item_my_class_package_list, null);
  }

  @Override public void a(j.e.a.c.a.d helper, Object object) {
    ClassPackageEntity item = (ClassPackageEntity) object;

    // Missing or unparsable counts stay 0. These values also drive the percentage, the remaining
    // count and the booking button below.
    int classTotal = 0;
    //课程总节数
    try {
      if (null != (item != null ? item.getCourseSize() : null)) {
        classTotal = Integer.parseInt(item.getCourseSize());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    //已上的课程节数
    int completed = 0;
    try {
      if (null != (item != null ? item.getCourseProgress() : null)) {
        completed = Integer.parseInt(item.getCourseProgress());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 进度
    int progress = (classTotal == 0 || completed == 0) ? 0 : (completed * 100) / classTotal;

    ImageView ivCover = helper.a(R.id.iv_cover);
    if (ivCover != null) {
      String cover;

      if (item != null) {
        cover = item.getCover();
      } else {
        cover = null;
      }

      // No cover URL: show the default image, otherwise load it
      if (cover == null || cover.length() == 0) {
        ivCover.setBackgroundResource(ImageIds.default_cover_2);
      } else {
        j.d.a.b.a(ivCover).a(cover).c(ImageIds.default_cover_2).a(ImageIds.default_cover_2).c().a(ivCover);
      }
    }

    AppCompatTextView tvTitle = helper.a(R.id.tv_class_package_title);
    if (tvTitle != null) {
      tvTitle.setText(item != null ? item.getLevel() : null);
    }
    AppCompatTextView tvTotal = helper.a(R.id.tv_class_total);
    if (tvTotal != null) {
      j.b.a.a.a_2.a(new Object[] {classTotal}, 1, "（%s节课）", "java.lang.String.format(format, *args)", tvTotal);
    }

    AppCompatTextView tvProgress = helper.a(R.id.tv_class_progress);
    if (tvProgress != null) {
      j.b.a.a.a_2.a(new Object[] {completed}, 1, "已上 %s 节课", "java.lang.String.format(format, *args)", tvProgress);
    }

    AppCompatSeekBar mProgressBar = helper.a(R.id.sb_class_progress);
    if (mProgressBar != null) {
      // A max of 100 matches the percentage scale used for progress.
      mProgressBar.setMax(100);
      mProgressBar.setProgress(progress);
    }

    TextView tvSbProgress = helper.a(R.id.tv_sb_class_progress);
    if (tvSbProgress != null) {
      tvSbProgress.setText(progress + "%");
    }

    AppCompatTextView tvSurplusClassCount = helper.a(R.id.tv_surplus_class_count);
    if (tvSurplusClassCount != null) {
      // The remaining count is total minus completed, e.g. 12 - 7 = 5.
      j.b.a.a.a_2.a(new Object[] { classTotal - completed }, 1, "剩余%s节课", "java.lang.String.format(format, *args)",
          tvSurplusClassCount);
    }
    TextView reservationClass = helper.a(R.id.tv_reservation_class);
    if (reservationClass != null) {
      // Booking is offered only while lessons remain. When both counts are 0, e.g. after a parse
      // failure, the row shows "已结课".
      if (completed < classTotal) {
        reservationClass.setText("约课");
        helper.a(new int[] { R.id.tv_reservation_class });
      } else {
        reservationClass.setText("已结课");
      }
    }
    helper.a(new int[] { R.id.tv_class_package_details });
  }
}
