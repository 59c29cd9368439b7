/*
 * Binds one class package row in a list. The course total and completed counts arrive as strings
 * and are parsed to ints. Those counts drive the count labels, a 0–100 progress bar with its
 * percent text, the remaining count and the booking button. The cover is loaded with Glide or
 * falls back to a default image. Each view is null-checked before it is set, so a layout without a
 * view just skips that field.
 */
package app.lesson.adapter;

import app.ids.ImageIds;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ClassPackageAdapter extends BaseQuickAdapter {
  public ClassPackageAdapter() {
    super(R.layout.item_my_class_package_list, null);
    // Registers the booking and details views so that taps on them reach the adapter's child click
    // listener rather than the row click.
    addChildClickViewIds(R.id.tv_reservation_class, R.id.tv_class_package_details);
  }

  @Override public void convert(BaseViewHolder helper, Object object) {
    ClassPackageEntity item = (ClassPackageEntity) object;

    int classTotal = 0;
    //课程总节数
    try {
      // A missing or non-numeric count leaves the value at 0, and the parse error is only printed.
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

    ImageView ivCover = helper.getView(R.id.iv_cover);
    if (ivCover != null) {
      String cover;

      if (item != null) {
        cover = item.getCover();
      } else {
        cover = null;
      }

      // No cover URL: show the default image, otherwise load it
      if (cover == null || cover.length() == 0) {
        // Cancels any pending load on this recycled view so that a late image from a previous row
        // cannot replace the default.
        Glide.with(ivCover).clear(ivCover);
        ivCover.setBackgroundResource(ImageIds.default_cover_2);
      } else {
        Glide.with(ivCover).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().into(ivCover);
      }
    }

    AppCompatTextView tvTitle = helper.getView(R.id.tv_class_package_title);
    if (tvTitle != null) {
      tvTitle.setText(item != null ? item.getLevel() : null);
    }
    AppCompatTextView tvTotal = helper.getView(R.id.tv_class_total);
    if (tvTotal != null) {
      tvTotal.setText(String.format("（%s节课）", classTotal));
    }

    AppCompatTextView tvProgress = helper.getView(R.id.tv_class_progress);
    if (tvProgress != null) {
      tvProgress.setText(String.format("已上 %s 节课", completed));
    }

    AppCompatSeekBar mProgressBar = helper.getView(R.id.sb_class_progress);
    if (mProgressBar != null) {
      mProgressBar.setMax(100);
      mProgressBar.setProgress(progress);
    }

    TextView tvSbProgress = helper.getView(R.id.tv_sb_class_progress);
    if (tvSbProgress != null) {
      tvSbProgress.setText(progress + "%");
    }

    AppCompatTextView tvSurplusClassCount = helper.getView(R.id.tv_surplus_class_count);
    if (tvSurplusClassCount != null) {
      tvSurplusClassCount.setText(String.format("剩余%s节课", classTotal - completed));
    }
    TextView reservationClass = helper.getView(R.id.tv_reservation_class);
    if (reservationClass != null) {
      // Booking stays open only while completed is below total. With both counts at 0, as after a
      // failed parse, the row shows the finished text and cannot be clicked.
      if (completed < classTotal) {
        reservationClass.setText("约课");
        reservationClass.setClickable(true);
      } else {
        reservationClass.setText("已结课");
        reservationClass.setClickable(false);
      }
    }
  }
}
