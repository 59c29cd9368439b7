/*
 * Passes the comment list from a teacher-comments reply to the CommentView on
 * TeacherDetailsActivity.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.TeacherDetailsActivity;
import cn.galnovia.network.entity.CommentListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.CommentView;

public final class TeacherCommentsCallback extends BaseObserver {
  public final TeacherDetailsActivity activity;

  @Override
  public void onFailure(Throwable e) {
    // Failures are only logged, with no toast, so the comment view keeps its current content.
    e.printStackTrace();
  }

  @Override
  public void onSuccess(Object obj) {
    BaseResponse baseResponse = (BaseResponse) obj;
    CommentView commentView;
    if (baseResponse.isSuccess()) {
      CommentListInfo commentListInfo = (CommentListInfo) baseResponse.getData();
      // An unsuccessful reply, null data or a missing comment view all leave the view as it was.
      if (commentListInfo != null && (commentView = (CommentView) this.activity._$_findCachedViewById(ViewIds.comment_view)) != null) {
        commentView.setCommentListInfo(commentListInfo);
      }
    }
  }

  public TeacherCommentsCallback(TeacherDetailsActivity teacherDetailsActivity, Context context) {
    super(context);
    this.activity = teacherDetailsActivity;
  }
}
