/*
 * Shows one teacher's profile, passed in as a serialized TeacherEntity extra, and then requests a
 * first page of that teacher's reviews. setupContent reads the extra into the teacher field, fills
 * the avatar, name, rating and detail views from it, and subscribes TeacherCommentsCallback to the
 * review request. LoadMoreCommentsAction reads the same field later to open CommentListActivity.
 * If the extra is missing or of another type, the screen finishes before any view is filled or any
 * request is sent.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.TeacherCommentsCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.CommentView;
import cn.galnovia.ui.StarView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeacherDetailsActivity extends BaseActivity  {
    public HashMap _$_findViewCache;

    /**
     * Set once in setupContent; read there for the review request and later by
     * LoadMoreCommentsAction.
     */
    public TeacherEntity teacher;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_teacher_details);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TeacherDetailsActivity.this.finishAfterTransition();
                }
            }));
        }

        Serializable extra = (Serializable) this.getIntent().getSerializableExtra("EXTRA_TEACHER_ENTITY");
        TeacherEntity extraTeacher;
        // instanceof is false for a null extra, so a missing value and a value of another type
        // both leave extraTeacher null.
        if (extra instanceof TeacherEntity) {
            extraTeacher = (TeacherEntity)extra;
        } else {
            extraTeacher = null;
        }

        this.teacher = extraTeacher;
        if (this.teacher == null) {
            finishAfterTransition();
            return;
        }
        CommentView comment_view = (CommentView) this._$_findCachedViewById(ViewIds.comment_view);
        TeacherEntity currentTeacher;
        if (comment_view != null) {
            // The handler is a Kotlin Function0 that opens the comment list for this teacher.
            comment_view.setLoadMoreCommentsClickListener(new LoadMoreCommentsAction());
        }

        currentTeacher = teacher;
        if (currentTeacher != null) {
            AvatarView avatar_view = (AvatarView) _$_findCachedViewById(ViewIds.avatar_view);
            if (avatar_view != null) {
                avatar_view.loadAvatar(currentTeacher.getAvatar());
            }

            AppCompatTextView tv_teacher_name = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_teacher_name);
            if (tv_teacher_name != null) {
                tv_teacher_name.setText(currentTeacher.getDisplayName());
            }

            String avgStar = currentTeacher.getAvgStar();
            // The average rating arrives as text. A null rating stays 0, unparsable text such as
            // "n/a" is logged and also gives 0, and "4.5" becomes 4.5.
            float starScore = 0.0F;
            if (avgStar != null) {
                try {
                    starScore = Float.parseFloat(avgStar);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    starScore = 0.0F;
                }
            }

            StarView star_view = (StarView) _$_findCachedViewById(ViewIds.star_view);
            if (star_view != null) {
                star_view.setStar(starScore);
            }

            AppCompatTextView tv_star = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_star);
            if (tv_star != null) {
                // One decimal place in the default locale, so 4.5 shows as "4.5" and 0 as "0.0".
                String format = "%.1f";
                Object[] formatArgs = new Object[]{starScore};
                avgStar = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                tv_star.setText(avgStar);
            }

            AppCompatTextView tv_country = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_country);
            if (tv_country != null) {
                tv_country.setText(currentTeacher.getCountry());
            }

            AppCompatTextView tv_age = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_age);
            if (tv_age != null) {
                tv_age.setText(currentTeacher.getAge());
            }

            AppCompatTextView tv_education = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_education);
            if (tv_education != null) {
                tv_education.setText(currentTeacher.getCertificate());
            }

            AppCompatTextView tv_bio = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_bio);
            if (tv_bio != null) {
                tv_bio.setText(currentTeacher.getDesc());
            }
        }

        Context context = this.getApplicationContext();
        ParamsBuilder params = new ParamsBuilder();
        // All values are strings: page 1 with size 3 asks for the first three reviews, shown as a
        // preview on this screen.
        params.put("pageNo", "1");
        params.put("size","3");

        currentTeacher = this.teacher;
        String teacherId;
        if (currentTeacher != null) {
            teacherId = currentTeacher.getId();
        } else {
            teacherId = null;
        }

        params.put("teacherId",teacherId);
        ServiceApi.getTeacherReviews(context, params).subscribe(new TeacherCommentsCallback( TeacherDetailsActivity.this,this.getApplicationContext()));

    }

    /**
     * Same lazy id-to-view cache as the other screens: a lookup that finds nothing stores null and
     * is searched again on the next call.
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

    public boolean requiresLoginPlaceholderUnused() {
        return false;
    }

    /**
     * Kotlin Function0 given to the comment view; each call starts CommentListActivity with the
     * teacher under the same extra key this screen reads.
     */
    final class LoadMoreCommentsAction extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            TeacherDetailsActivity activity = TeacherDetailsActivity.this;
            TeacherEntity teacherEntity = activity.teacher;
            if (teacherEntity == null) {
                // teacher is set before this action is registered, so this branch runs only if the
                // field is set to null afterwards.
                Intrinsics.throwNpe();
                throw null;
            }
            activity.startActivity(new Intent((Context)activity, CommentListActivity.class).putExtra("EXTRA_TEACHER_ENTITY", (Serializable)teacherEntity));
            return Unit.INSTANCE;
        }

        LoadMoreCommentsAction() {
            // Arity 0 matches Function0.
            super(0);
        }
    }
}
