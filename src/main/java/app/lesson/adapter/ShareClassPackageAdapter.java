/*
 * Fills one row of the share list from a class package: its cover image, its level as the title, a
 * fixed "[1v1课程]" type label, and its progress as "done/total". Each view is looked up and skipped
 * if the row layout lacks it, and a null item leaves the texts empty and shows the default cover.
 * The constructor gives the row layout and no initial data.
 */
package app.lesson.adapter;

import app.ids.ImageIds;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ShareClassPackageAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        ClassPackageEntity item = (ClassPackageEntity) obj;
        ImageView commonImage = (AppCompatImageView) helper.getView(R.id.iv_cover);
        if (commonImage != null) {
            String cover = item != null ? item.getCover() : null;
            // A recycled row may still have a Glide load running for an earlier item; clearing it
            // keeps that image from arriving here later, and the default cover is then set as the
            // background.
            if (cover == null || cover.length() == 0) {
                Glide.with(commonImage).clear(commonImage);
                commonImage.setImageDrawable(null);
                commonImage.setBackgroundResource(ImageIds.default_cover_2);
            } else {
                // The default cover also shows while the image loads and if the load fails.
                Glide.with(commonImage).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().into(commonImage);
            }
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) helper.getView(R.id.tv_class_package_title);
        if (appCompatTextView != null) {
            appCompatTextView.setText(item != null ? item.getLevel() : null);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) helper.getView(R.id.tv_class_package_type);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText("[1v1课程]");
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) helper.getView(R.id.tv_class_progress);
        if (appCompatTextView3 != null) {
            // Values that cannot be parsed are shown as 0.
            String courseProgress = item != null ? item.getCourseProgress() : null;
            // Example: progress "3" and size "10" give "3/10"; progress "3" and size "abc" give
            // "3/0".
            int progress = 0;
            if (courseProgress != null) {
                try {
                    progress = Integer.parseInt(courseProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String courseSize = item != null ? item.getCourseSize() : null;
            int size = 0;
            if (courseSize != null) {
                try {
                    size = Integer.parseInt(courseSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            appCompatTextView3.setText(String.format("%s/%s", progress, size));
        }
    }

    public ShareClassPackageAdapter() {
        super(R.layout.item_share_list, null);
    }
}
