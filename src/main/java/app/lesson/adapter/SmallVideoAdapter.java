/*
 * Binds SmallVideoEntity items to rows of item_small_video_list for a BaseQuickAdapter list: a
 * duration label, a cover image loaded with Glide, and a title. Every field is read null-safely,
 * so a null item yields an empty, hidden duration, the default cover and a null title.
 */
package app.lesson.adapter;

import app.ids.ImageIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.SmallVideoEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Unlike ShareClassPackageAdapter, no view is null-checked, so item_small_video_list must contain all
 * three ids.
 */
public final class SmallVideoAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        SmallVideoEntity smallVideoEntity = (SmallVideoEntity) obj;
        TextView durationView = (AppCompatTextView) helper.getView(R.id.iv_video_duration);
        durationView.setText(smallVideoEntity != null ? smallVideoEntity.getDuration() : null);
        CharSequence duration = smallVideoEntity != null ? smallVideoEntity.getDuration() : null;
        // Hide the duration label when there is no duration.
        durationView.setVisibility(duration == null || duration.length() == 0 ? View.GONE : View.VISIBLE);
        ImageView coverView = (AppCompatImageView) helper.getView(R.id.iv_cover);
        String cover = smallVideoEntity != null ? smallVideoEntity.getCover() : null;
        // The cover view's current measured size becomes Glide's override size, so the request is
        // decoded to the size the view has when the row is bound.
        int measuredWidth = coverView.getMeasuredWidth();
        int measuredHeight = coverView.getMeasuredHeight();
        if (cover == null || cover.length() == 0) {
            // Clearing first cancels any request still pending on a recycled view, so an image for
            // an earlier item can't arrive later and replace the default cover.
            Glide.with(coverView).clear(coverView);
            coverView.setImageDrawable(null);
            // The default is set as background while the drawable is null, whereas the loading
            // path below shows it as placeholder and error image.
            coverView.setBackgroundResource(ImageIds.default_cover_2);
        } else {
            Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().override(measuredWidth, measuredHeight).into(coverView);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) helper.getView(R.id.tv_video_title);
        appCompatTextView.setText(smallVideoEntity != null ? smallVideoEntity.getTitle() : null);
    }

    public SmallVideoAdapter() {
        // Passing null as the initial data leaves the list empty until items are supplied.
        super(R.layout.item_small_video_list, null);
    }
}
