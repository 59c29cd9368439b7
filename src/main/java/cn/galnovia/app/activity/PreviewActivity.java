/*
 * Shows a lesson's slide preview images one at a time, with previous and next buttons and an "n /
 * total" label. setupContent reads the LessonEntity from the intent and wires the toolbar and page
 * buttons to PreviewClickListener. It then sets the label to "- / -" and requests the slide list
 * for the lesson id, passing this activity to PptPreviewCallback. imageList and currentIndex are
 * the shared state that PreviewClickListener moves through and showPage renders.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.LandscapeBaseActivity;
import app.ui.callback.PptPreviewCallback;
import app.image.SoundPoolManager;
import app.ids.ImageIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.PreviewImageEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import io.reactivex.Observable;

import com.bumptech.glide.Glide;

import common.util.text.format.FormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class PreviewActivity extends LandscapeBaseActivity {
    public LessonEntity lesson;
    public int currentIndex;
    public HashMap viewCache;

    /**
     * Starts empty. Page navigation and showPage both bound their indexes by its size.
     */
    public final ArrayList<PreviewImageEntity> imageList = new ArrayList<>();
    /**
     * Taken in the constructor from the singleton tied to the application instance; the page
     * buttons play its beep on each press.
     */
    public final SoundPoolManager tracker;

    public PreviewActivity() {
        tracker = SoundPoolManager.Companion.getInstance(GalnoViaApplication.getInstance());
    }

    /**
     * Draws the image at index only when the index is in range, but the label always uses
     * currentIndex. Callers therefore pass currentIndex to keep the two in step.
     */
    public static final void showPage(PreviewActivity activity, int index) {
        if (index < activity.imageList.size()) {
            PreviewImageEntity entity = activity.imageList.get(index);
            ImageView imageView = (AppCompatImageView) activity.findCachedView(ViewIds.iv_ppt_preview);
            String url = entity.getUrl();
            // With no URL, any pending Glide load on the view is cleared and the default cover is
            // set as the background instead.
            if (url == null || url.length() == 0) {
                Glide.with(imageView).clear(imageView);
                imageView.setBackgroundResource(ImageIds.default_cover_1);
            } else {
                // The default cover shows while the image loads and on failure, and centerCrop
                // fills the view.
                Glide.with(imageView).load(url).placeholder(ImageIds.default_cover_1).error(ImageIds.default_cover_1).centerCrop().into(imageView);
            }
        }

        AppCompatTextView progressView = (AppCompatTextView) activity.findCachedView(ViewIds.tv_preview_progress);
        if (progressView != null) {
            // For example, currentIndex 0 with 5 images gives "1 / 5".
            FormatUtil.setFormattedText(new Object[]{Integer.valueOf(activity.currentIndex + 1), Integer.valueOf(activity.imageList.size())}, 2,
                    "%s / %s", "java.lang.String.format(format, *args)", progressView);
        }
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_preview);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            // Index 0 makes the navigation icon finish the activity.
            toolbar.setNavigationOnClickListener(new PreviewClickListener(0, this));
        }

        Serializable extra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        lesson = extra instanceof LessonEntity ? (LessonEntity) extra : null;
        // Without a lesson, nothing else is wired and the screen closes.
        if (lesson == null) {
            finishAfterTransition();
            return;
        }

        ImageButton previousButton = (AppCompatImageButton) findCachedView(ViewIds.ib_previous_page);
        if (previousButton != null) {
            previousButton.setOnClickListener(new PreviewClickListener(1, this));
        }

        ImageButton nextButton = (AppCompatImageButton) findCachedView(ViewIds.ib_next_page);
        if (nextButton != null) {
            nextButton.setOnClickListener(new PreviewClickListener(2, this));
        }

        AppCompatTextView progressView = (AppCompatTextView) findCachedView(ViewIds.tv_preview_progress);
        if (progressView != null) {
            // Placeholder text shown until a page is drawn.
            FormatUtil.setFormattedText(new Object[]{"-", "-"}, 2, "%s / %s", "java.lang.String.format(format, *args)", progressView);
        }

        String lessonId = lesson != null ? lesson.getId() : null;
        Context applicationContext = getApplicationContext();
        // The request sends the lesson id under the "lessonId" key.
        Observable<BaseResponse<ArrayList<PreviewImageEntity>>> request = ServiceApi.getPpt(applicationContext,
                FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null, "lessonId", lessonId));
        Context callbackContext = getApplicationContext();
        // Subscribing starts the request; the callback is given this activity and the application
        // context.
        request.subscribe(new PptPreviewCallback(this, callbackContext));
    }

    public static final void start(Activity activity, LessonEntity entity) {
        activity.startActivity(new Intent(activity, PreviewActivity.class).putExtra("EXTRA_LESSON_ENTITY", entity));
    }

    /**
     * Same lazy per-id view cache as in PlaybackActivity: lookups go into a map created on first
     * use, and a null result is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Removing any pending post first keeps a single one queued, so the system UI is hidden
        // 100 ms after creation completes.
        handler.removeCallbacks(hideSystemUiDelayedRunnable);
        handler.postDelayed(hideSystemUiDelayedRunnable, 100L);
    }
}
