/*
 * Reports the result of submitting a comment from SubmitCommentActivity. A successful reply shows
 * a fixed toast and finishes the activity, while an unsuccessful one shows the server's message
 * and keeps the activity open. A transport failure is logged and shown as a fixed toast.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.SubmitCommentActivity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class SubmitCommentCallback extends BaseObserver {
  public final SubmitCommentActivity activity;

  @Override
  public void onFailure(Throwable e) {
    e.printStackTrace();
    ToastHelper.showToast(this.activity.getApplicationContext(),
        "\u8bc4\u4ef7\u63d0\u4ea4\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
  }

  @Override
  public void onSuccess(Object obj) {
    BaseResponse baseResponse = (BaseResponse) obj;
    if (baseResponse.isSuccess()) {
      ToastHelper.showToast(this.activity.getApplicationContext(), "\u4fdd\u5b58\u6210\u529f");
      this.activity.finish();
      // The early return keeps the server-message toast from also showing after success.
      return;
    }
    ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
  }

  public SubmitCommentCallback(SubmitCommentActivity submitCommentActivity, Context context, ViewLifecycle viewLifecycle) {
    super(context);
    this.activity = submitCommentActivity;
    this.loadingDialog = viewLifecycle;
  }
}
