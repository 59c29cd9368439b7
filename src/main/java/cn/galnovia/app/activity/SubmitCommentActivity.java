/*
 * Screen for rating and commenting on a lesson: start puts the lesson id into the intent, and
 * setupContent checks it and wires the toolbar arrow and the submit button to
 * SubmitCommentClickListener with modes 0 and 1. The listener later reads lessonId and the star
 * and text views through _$_findCachedViewById. A missing or empty id finishes the screen before
 * the submit button gets its listener, so a submit click always finds the id set.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;
import cn.galnovia.ui.StarView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitCommentActivity extends BaseActivity  {

    public HashMap _$_findViewCache;
    /**
     * Raw lesson id from the intent, kept as text; the submit listener parses it to a number.
     */
    public String lessonId;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle intent) {
        setContentView(R.layout.activity_submit_comment);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.tool_bar));

        Toolbar nav_back = (Toolbar) _$_findCachedViewById(ViewIds.tool_bar);
        if (nav_back != null){
            nav_back.setNavigationOnClickListener(new SubmitCommentClickListener(0,SubmitCommentActivity.this));
        }
        String intent_lesson_id = getIntent().getStringExtra("EXTRA_LESSON_ID");
        this.lessonId = intent_lesson_id;

        intent_lesson_id = this.lessonId;
        if (intent_lesson_id == null || intent_lesson_id.length() == 0) {
            finishAfterTransition();
            return;
        }
        StarView star_view = ((StarView) _$_findCachedViewById(ViewIds.star_view));
        if (star_view != null)
            star_view.setStar(4);

        AppCompatTextView tv_submit = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_submit);
        if (tv_submit != null)
            tv_submit.setOnClickListener(new SubmitCommentClickListener(1,SubmitCommentActivity.this));

    }

    //跳转到当前界面
    public static final void start(Activity activity, String lessonId) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }else {
            Intent intent = new Intent(activity, SubmitCommentActivity.class);
            activity.startActivity(intent.putExtra("EXTRA_LESSON_ID", lessonId));
        }
    }

    /**
     * Caches findViewById results by id in a lazily created map. A lookup that finds no view
     * stores null, so later calls for that id search the layout again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
