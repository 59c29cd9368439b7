/*
 * One click listener class serves two buttons of SubmitCommentActivity, and mode chooses the
 * action: 0 closes the screen, and 1 builds a review from the lesson id, the star view and the
 * trimmed comment text, then submits it through ServiceApi. The target is held as Object and cast
 * to SubmitCommentActivity in both branches, so it must be that activity.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.SubmitCommentCallback;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.galnovia.network.body.SubmitCommentBody;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.StarView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubmitCommentClickListener implements View.OnClickListener {

    /**
     * 0 for the back arrow, 1 for submit; any other value makes onClick throw.
     */
    public final int mode;
    public final Object target;

    public SubmitCommentClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.mode) {
            case 0:
                ((SubmitCommentActivity)this.target).finishAfterTransition();
                break;
            case 1:
                SubmitCommentActivity activity = (SubmitCommentActivity) this.target;
                String lessonId = activity.lessonId;
                if (lessonId == null){
                    Intrinsics.throwNpe();
                    throw null;
                }else {
                    int starCount = 4;
                    StarView starView = (StarView) activity._$_findCachedViewById(ViewIds.star_view);
                    if (starView != null) {
                        // The view's value replaces the default of 4 only when the star view is
                        // present.
                        starCount = starView.getStart();
                    }

                    String commentText = null;
                    AppCompatEditText commentEdit = (AppCompatEditText) activity._$_findCachedViewById(ViewIds.et_comment);
                    if (commentEdit != null) {
                        Editable content = commentEdit.getText();
                        if (content != null) {
                            String contentString = content.toString();
                            if (contentString != null) {
                                // Leading and trailing whitespace is removed, so "  great " is
                                // sent as "great"; a missing edit view leaves the content null.
                                commentText = StringsKt.trim((CharSequence) contentString).toString();
                            }
                        }
                    }

                    long lessonNumber;
                    try {
                        lessonNumber = Long.parseLong(lessonId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A non-numeric id such as "abc" is logged and sent as 0, while "123"
                        // becomes 123.
                        lessonNumber = 0L;
                    }

                    Context applicationContext = activity.getApplicationContext();
                    SubmitCommentBody body = new SubmitCommentBody(lessonNumber);
                    body.setContent(commentText);
                    body.setStar(starCount);
                    // Results go to SubmitCommentCallback, which is given the activity, the
                    // application context and the loading view.
                    ServiceApi.submitReview(applicationContext, body).subscribe(new SubmitCommentCallback(activity, activity.getApplicationContext(), (GalnoViaLoadingView) activity._$_findCachedViewById(ViewIds.loading_view)));
                }
                break;
            default:
                throw null;
        }
    }
}
