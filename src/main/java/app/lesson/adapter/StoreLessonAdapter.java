/*
 * Binds one store lesson card: a corner label, a price prefixed with a currency sign, the cover
 * loaded at the view's measured size, the title and a lesson-count label.
 */
package app.lesson.adapter;

import app.ids.ImageIds;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.StoreLessonsListInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class StoreLessonAdapter extends BaseQuickAdapter<StoreLessonsListInfo.StoreLessonEntity, BaseViewHolder> {
  public StoreLessonAdapter() {
    super(R.layout.item_class_store_list, null);
  }

  @Override public void convert(BaseViewHolder helper, StoreLessonsListInfo.StoreLessonEntity item) {
    AppCompatTextView ivLabel = helper.getView(R.id.iv_label);

    // Bought takes priority over recommended: an item that is both shows the green bought-before
    // label. An item that is neither hides the label.
    if (item != null && true == item.isBuy_2()) {
      ivLabel.setVisibility(View.VISIBLE);
      ivLabel.setBackgroundResource(R.mipmap.icon_store_label_green);
      ivLabel.setText("已买过");
    } else if (item != null && true == item.isRecommend()) {
      ivLabel.setVisibility(View.VISIBLE);
      ivLabel.setBackgroundResource(R.mipmap.icon_store_label_red);
      ivLabel.setText("HOT");
    } else {
      ivLabel.setVisibility(View.GONE);
    }

    AppCompatTextView tvClassPrice = helper.getView(R.id.tv_class_price);
    Spanned spanned;

    // The flag overload is used from Android N onward, where the one-argument fromHtml is
    // deprecated. Both turn the entity string into the sign placed before the price.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      spanned = Html.fromHtml("&yen", Html.FROM_HTML_MODE_LEGACY);
    } else {
      spanned = Html.fromHtml("&yen");
    }

    tvClassPrice.setText(String.format("%s %s", spanned.toString(), item != null ? item.getPrice() : null));
    ImageView ivCover = helper.getView(R.id.iv_cover);

    String cover = item != null ? item.getCover() : null;
    // These are the measured dimensions of the cover view, passed to Glide's override so that the
    // image is decoded at that size.
    int width = ivCover.getMeasuredWidth();
    int height = ivCover.getMeasuredHeight();

    // No cover URL: show the default image, otherwise load it sized to the view
    if (cover == null || cover.length() == 0) {
      Glide.with(ivCover).clear(ivCover);
      // Clearing the drawable as well as the request keeps a recycled card from showing the
      // previous cover over the default background.
      ivCover.setImageDrawable(null);
      ivCover.setBackgroundResource(ImageIds.default_cover_2);
    } else {
      Glide.with(ivCover).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2).centerCrop().override(width, height)
          .into(ivCover);
    }

    AppCompatTextView ivClassTitle = helper.getView(R.id.tv_class_title);
    ivClassTitle.setText(item != null ? item.getTitle() : null);

    AppCompatTextView tvClassTotal = helper.getView(R.id.iv_class_total);

    CharSequence number;

    if (item != null) {
      number = item.getNumber();
    } else {
      number = null;
    }

    // The count label is hidden when number is null or empty, but its text is still set from the
    // same value.
    tvClassTotal.setVisibility(number != null && number.length() != 0 ? View.VISIBLE : View.GONE);

    tvClassTotal.setText(String.format("共%s节", item != null ? item.getNumber() : null));
  }
}
