/*
 * Binds one message row: an unread marker, the title, the creation time string as given, and the
 * body rendered as rich text.
 */
package app.lesson.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.MessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public final class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
  public MessageAdapter() {
    super(R.layout.item_message_list, null);
  }

  @Override public void convert(BaseViewHolder helper, MessageEntity item) {
    ImageView ivUnRead = helper.getView(R.id.iv_unread);
    if (ivUnRead != null) {
      // The marker shows only for a non-null item whose read flag is false. A null item hides it.
      boolean isUnRead = item != null && !item.getRead();
      ivUnRead.setVisibility(isUnRead ? View.VISIBLE : View.GONE);
    }

    TextView tvMessageTitle = helper.getView(R.id.tv_message_title);
    if (tvMessageTitle != null) {
      tvMessageTitle.setText(item != null ? item.getTitle() : null);
    }

    TextView tvMessageTime = helper.getView(R.id.tv_message_time);
    if (tvMessageTime != null) {
      tvMessageTime.setText(item != null ? item.getCreatedAt() : null);
    }

    TextView tvMessage = helper.getView(R.id.tv_message);
    if (tvMessage != null) {
      // The body goes through RichText rather than setText, so its markup is rendered into
      // tvMessage instead of shown as plain text.
      RichTextConfig.RichTextConfigBuild md = RichText.from(item != null ? item.getContent() : null);
      md.singleLoad(false);
      md.into(tvMessage);
    }
  }
}
