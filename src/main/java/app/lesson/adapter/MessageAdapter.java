package app.lesson.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.MessageEntity;

public final class MessageAdapter extends j.e.a.c.a.b {
  public MessageAdapter() {
    super(R.layout.item_message_list, null);
  }

  /**
   * Every field is bound null-safe. A null item hides the unread dot and clears the texts.
   */
  @Override public void a(j.e.a.c.a.d helper, Object object) {
    MessageEntity item = (MessageEntity) object;
    ImageView ivUnRead = helper.a(R.id.iv_unread);
    if (ivUnRead != null) {
      // The unread dot shows only for a non-null item whose read flag is false.
      boolean isUnRead = item != null && !item.getRead();
      ivUnRead.setVisibility(isUnRead ? View.VISIBLE : View.GONE);
    }

    TextView tvMessageTitle = helper.a(R.id.tv_message_title);
    if (tvMessageTitle != null) {
      tvMessageTitle.setText(item != null ? item.getTitle() : null);
    }

    TextView tvMessageTime = helper.a(R.id.tv_message_time);
    if (tvMessageTime != null) {
      tvMessageTime.setText(item != null ? item.getCreatedAt() : null);
    }

    TextView tvMessage = helper.a(R.id.tv_message);
    if (tvMessage != null) {
      j.t.b.g.b md = j.t.b.f.c(item != null ? item.getContent() : null);
      md.a(false);
      md.a(tvMessage);
    }
  }
}
