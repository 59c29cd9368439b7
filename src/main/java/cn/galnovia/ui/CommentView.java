/*
 * A layout that summarizes student comments: a count, a rating label, a button to load more, and
 * up to three comment rows. setCommentListInfo fills the header from a CommentListInfo and passes
 * each of the first three entries to bindComment. bindComment writes the avatar, name, text,
 * stars, time and level into one row. Child views are found through findCachedView, which keeps
 * them in a map keyed by id.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;

import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.entity.CommentListInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentView extends ConstraintLayout implements LifecycleObserver {
    
    /**
     * Both lifecycle hooks are empty, so observing a lifecycle has no effect yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
    
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
    }
    
    public CommentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates view_comment with this view as parent, so the ids used below are found among
        // this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_comment, this, true);
    }
    
    /**
     * Every lookup and write is guarded, so a null commentView or a row without some child leaves
     * that field untouched. comment is dereferenced whenever the matching child exists.
     */
    public final void bindComment(View commentView, CommentEntity comment) {
        AvatarView avatarView = null;
        if (commentView != null) {
            avatarView = commentView.findViewById(ViewIds.avatar_view);
        }
        if (avatarView != null) {
            avatarView.loadAvatar(comment.getFUserAvarta());
        }
        
        AppCompatTextView tvUserName = null;
        if (commentView != null) {
            tvUserName = commentView.findViewById(ViewIds.tv_user_name);
        }
        if (tvUserName != null) {
            tvUserName.setText(comment.getDisplayName());
        }
        
        AppCompatTextView tvComment = null;
        if (commentView != null) {
            tvComment = commentView.findViewById(ViewIds.tv_comment);
        }
        if (tvComment != null) {
            tvComment.setText(comment.getContent());
        }
        
        // The star text is parsed as a float, and null or unparsable text leaves 0. For example,
        // "4.5" shows 4.5, while "abc" shows 0 and prints the stack trace.
        float star = 0;
        try {
            String starStr = comment.getStar();
            if (starStr != null) {
                star = Float.parseFloat(starStr);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        StarView starView = null;
        if (commentView != null) {
            starView = commentView.findViewById(ViewIds.star_view);
        }
        if (starView != null) {
            starView.setStar(star);
        }
        
        // MM-dd HH:mm
        long timeStamp = 0;
        // createTime is read as epoch milliseconds, and null or unparsable text leaves 0. Zero
        // formats as the epoch instant in the device's default time zone, which is 01-01 00:00 in
        // UTC.
        try {
            String createTime = comment.getCreateTime();
            if (createTime != null) {
                timeStamp = Long.parseLong(createTime);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        AppCompatTextView tvTime = null;
        if (commentView != null) {
            tvTime = commentView.findViewById(ViewIds.tv_time);
        }
        if (tvTime != null) {
            Format format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // Format.format treats the Long as milliseconds since the epoch. For example, 86400000
            // gives "01-02 00:00" in UTC.
            String time = format.format(timeStamp);
            
            tvTime.setText(time);
        }
        
        AppCompatTextView tvLevel = null;
        if (commentView != null) {
            tvLevel = commentView.findViewById(ViewIds.tv_level);
        }
        if (tvLevel != null) {
            tvLevel.setText(comment.getLessonLevel());
        }
    }
    
    /**
     * Only a non-null, non-empty content list changes anything. Otherwise every view keeps its
     * current visibility and text. commentListInfo itself must not be null.
     */
    public final void setCommentListInfo(CommentListInfo commentListInfo) {
        if (commentListInfo.getContent() != null && !commentListInfo.getContent().isEmpty()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.constraint_layout);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(VISIBLE);
            }
            
            AppCompatTextView tvStudentCommentCount = (AppCompatTextView) findCachedView(ViewIds.tv_student_comment_count);
            if (tvStudentCommentCount != null) {
                tvStudentCommentCount.setVisibility(VISIBLE);
                // With 12 total elements this reads "学生评价(12)". The total is passed through %s, so
                // a null total prints "null".
                tvStudentCommentCount.setText(String.format("学生评价(%s)", commentListInfo.getTotalElements()));
            }
            
            AppCompatTextView tvStudentFavorableCommentPercentage = (AppCompatTextView) findCachedView(
                    ViewIds.tv_student_favourable_comment_percentage);
            if (tvStudentFavorableCommentPercentage != null) {
                tvStudentFavorableCommentPercentage.setVisibility(VISIBLE);
                tvStudentFavorableCommentPercentage.setText("好评率：100%");
            }
            
            AppCompatButton btnAllComments = (AppCompatButton) findCachedView(ViewIds.btn_all_comments);
            if (btnAllComments != null) {
                btnAllComments.setVisibility(VISIBLE);
                String text = String.format("查看全部%s条评价", commentListInfo.getTotalElements());
                btnAllComments.setText(text);
                
                // The listener field is read on click, so setLoadMoreCommentsClickListener may be
                // called before or after this. A null listener makes the click do nothing.
                btnAllComments.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadMoreListener != null) {
                            loadMoreListener.invoke();
                        }
                    }
                });
            }
            
            Iterable<CommentEntity> content = commentListInfo.getContent();
            if (content != null) {
                int position = 0;
                for (CommentEntity commentEntity : content) {
                    int nextPosition = position + 1;
                    
                    // Entries fill rows by position 0, 1 and 2, and later entries match no case
                    // and are ignored. Rows with no entry are not hidden here.
                    switch (position) {
                        case 0: {
                            View view1 = findCachedView(ViewIds.view_comment_1);
                            if (view1 != null) {
                                view1.setVisibility(VISIBLE);
                            }
                            
                            bindComment(findCachedView(ViewIds.view_comment_1), commentEntity);
                            break;
                        }
                        case 1: {
                            View view2 = findCachedView(ViewIds.view_comment_2);
                            if (view2 != null) {
                                view2.setVisibility(VISIBLE);
                            }
                            
                            bindComment(findCachedView(ViewIds.view_comment_2), commentEntity);
                            break;
                        }
                        case 2: {
                            View view3 = findCachedView(ViewIds.view_comment_3);
                            if (view3 != null) {
                                view3.setVisibility(VISIBLE);
                            }
                            
                            bindComment(findCachedView(ViewIds.view_comment_3), commentEntity);
                            break;
                        }
                    }
                    
                    position = nextPosition;
                }
            }
        }
    }
    
    public Function0<Unit> loadMoreListener;
    
    public final void setLoadMoreCommentsClickListener(Function0<Unit> listener) {
        // Stored for the button click handler installed in setCommentListInfo.
        loadMoreListener = listener;
    }
    
    /**
     * Maps a view id to the view found for it. The map is created on the first lookup.
     */
    public HashMap viewCache;
    
    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is
     * stored as well, but get returns null for it, so that id is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
    
        Object object = viewCache.get(viewId);
        
        View view = (View) object;
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
