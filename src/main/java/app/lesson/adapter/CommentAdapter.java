/*
 * Binds one comment row. Avatar, display name, text and lesson level are set straight from the
 * entity. The star rating and creation time arrive as strings and are parsed, falling back to 0
 * when they are missing or malformed.
 */
package app.lesson.adapter;

import android.widget.TextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.StarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
  public CommentAdapter() {
    super(R.layout.item_comment_list, null);
  }

  @Override public void convert(BaseViewHolder helper, CommentEntity item) {

    AvatarView avatarView = (AvatarView) helper.getViewOrNull(R.id.avatar_view);
    if (avatarView != null) {
      avatarView.loadAvatar(item != null ? item.getFUserAvarta() : null);
    }

    TextView tvUserName = (TextView) helper.getViewOrNull(R.id.tv_user_name);
    if (tvUserName != null) {
      tvUserName.setText(item != null ? item.getDisplayName() : null);
    }

    TextView tvComment = (TextView) helper.getViewOrNull(R.id.tv_comment);
    if (tvComment != null) {
      tvComment.setText(item != null ? item.getContent() : null);
    }

    float star = 0f;
    try {
      if (item != null && null != item.getStar()) {
        // A malformed rating only prints the error, and the star view then gets 0.
        star = Float.parseFloat(item.getStar());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    StarView starView = (StarView) helper.getViewOrNull(R.id.star_view);
    if (starView != null) {
      starView.setStar(star);
    }

    long time = 0L;
    try {
      if (item != null && null != item.getCreateTime()) {
        // Creation time is read as epoch milliseconds. If it is absent or unparsable it stays 0,
        // which formats as the epoch in the device's time zone.
        time = Long.parseLong(item.getCreateTime());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    TextView tvTime = (TextView) helper.getViewOrNull(R.id.tv_time);
    if (tvTime != null) {
      SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
      // SimpleDateFormat.format accepts a Number as milliseconds. The pattern drops the year, so
      // only month, day, hour and minute are shown.
      String timeStr = format.format(Long.valueOf(time));
      tvTime.setText(timeStr);
    }

    TextView tvLevel = (TextView) helper.getViewOrNull(R.id.tv_level);
    if (tvLevel != null) {
      tvLevel.setText(item != null ? item.getLessonLevel() : null);
    }
  }
}
