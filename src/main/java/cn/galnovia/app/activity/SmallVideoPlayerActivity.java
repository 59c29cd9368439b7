/*
 * Plays one short video passed in the launching intent and switches it between an inline layout
 * and a fullscreen one. setupContent reads the entity, fills the title, play count and
 * description, starts playback and reports a view to the server; without a usable URL the screen
 * closes. onPostCreate saves the portrait layout parameters and system UI flags and builds
 * fullscreen equivalents. applyOrientation then swaps those in on landscape and restores the saved
 * ones on portrait, both at startup and on each configuration change. Views are looked up through
 * a lazily built id-to-view map.
 */
package cn.galnovia.app.activity;

import app.api.SmallVideoRepository;
import app.ids2.ViewIds;
import app.core.main.callback.SmallVideoCallback;
import com.jaeger.library.StatusBarUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaVideoPlayerView;
import cn.galnovia.ui.ElasticView;
import cn.galnovia.ui.PlaceholderSystemUiView;
import cn.galnovia.ui.placeholder.PlaceholderTextView;

import java.io.Serializable;
import java.util.HashMap;

import io.reactivex.Observable;

public final class SmallVideoPlayerActivity extends BaseActivity {
   /**
    * Set from the intent extra; null when the extra is missing or of another type.
    */
   public SmallVideoEntity videoEntity;
   /**
    * Player layout params captured in onPostCreate; portrait restores them, so they have to be
    * captured before the first switch to fullscreen replaces them.
    */
   public ViewGroup.LayoutParams defaultLayoutParams;
   public ViewGroup.LayoutParams fullscreenLayoutParams;
   /**
    * Decor-view flags saved in onPostCreate; while null, applyOrientation still changes the views
    * but leaves the system UI flags alone.
    */
   public Integer originalUiVisibility;
   public Integer fullscreenUiVisibility;
   /**
    * Created on first use by findCachedView and keyed by the boxed view id.
    */
   public HashMap viewCache;

   @Override
   public void setupContent(Bundle savedInstanceState) {
      this.setContentView(R.layout.activity_small_video_player);
      setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
      Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
      if (toolbar != null) {
         toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               SmallVideoPlayerActivity.this.finish();
            }
         });
      }

      StatusBarUtil.setDarkMode(this);
      StatusBarUtil.setColor(this, Color.BLACK);
      // The extra is checked with instanceof, so a missing or mismatched value becomes null and
      // leads to finish() below rather than a ClassCastException.
      Serializable extra = this.getIntent().getSerializableExtra("EXTRA_SMALL_VIDEO_ENTITY");
      this.videoEntity = extra instanceof SmallVideoEntity ? (SmallVideoEntity) extra : null;
      SmallVideoEntity entity = this.videoEntity;
      if (entity != null) {
         CharSequence url = entity.getUrl();
         // Only an entity with a non-empty URL is shown; otherwise control falls through to
         // finish().
         if (url != null && url.length() != 0) {
            PlayerViewHelper.setup((GalnoViaVideoPlayerView) this.findCachedView(ViewIds.video_player));
            SmallVideoEntity current = this.videoEntity;
            TextView titleView = (AppCompatTextView) this.findCachedView(ViewIds.tv_small_video_title);
            if (titleView != null) {
               titleView.setText(current != null ? current.getTitle() : null);
            }

            AppCompatTextView watchCountView = (AppCompatTextView) this.findCachedView(ViewIds.tv_small_video_watch_count);
            if (watchCountView != null) {
               // The count goes through %s, so a null count is rendered as the text null followed
               // by the suffix.
               watchCountView.setText(String.format("%s次", new Object[]{current != null ? current.getPlay_count() : null}));
            }

            TextView descriptionView = (PlaceholderTextView) this.findCachedView(ViewIds.tv_small_video_des);
            if (descriptionView != null) {
               descriptionView.setText(current != null ? current.getDescription() : null);
            }

            GalnoViaVideoPlayerView player = (GalnoViaVideoPlayerView) this.findCachedView(ViewIds.video_player);
            if (player != null) {
               SmallVideoEntity playing = this.videoEntity;
               player.setVideoPath(playing != null ? playing.getUrl() : null);
            }

            // The view-count request is sent and setupContent returns at once; the response is
            // handled by SmallVideoCallback.
            SmallVideoEntity requested = this.videoEntity;
            String id = requested != null ? requested.getId() : null;
            // Kotlin default-argument constructor
            ParamsBuilder builder = new ParamsBuilder(null, 1, null);
            builder.put("id", id);
            Observable<SmallVideoBaseResponse<SmallVideoEntity>> request = SmallVideoRepository.updateVideoCount(builder);
            Context applicationContext = this.getApplicationContext();
            request.subscribe(new SmallVideoCallback(this, applicationContext));
            return;
         }
      }

      // Reached when the extra is absent or its URL is null or empty.
      this.finish();
   }

   @Override
   public boolean requiresLogin() {
      return false;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.applyOrientation(newConfig);
   }

   /**
    * Only portrait and landscape are handled; any other orientation returns without changing the
    * layout or the flags. Landscape swaps in the match-parent params and hides the toolbar,
    * placeholder and elastic view, while portrait restores the saved params and shows them again.
    * Either branch then applies the matching saved flags to the decor view.
    */
   public final void applyOrientation(Configuration newConfig) {
      int orientation = newConfig.orientation;
      Number visibility;
      if (orientation != Configuration.ORIENTATION_PORTRAIT) {
         if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
         }

         // The player is used without a null check, so the layout must contain the video player
         // view.
         ViewGroup player = (GalnoViaVideoPlayerView) this.findCachedView(ViewIds.video_player);
         player.setLayoutParams(this.fullscreenLayoutParams);
         ViewGroup toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
         if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
         }

         ViewGroup placeholder = (PlaceholderSystemUiView) this.findCachedView(ViewIds.placeholder_system_ui_view);
         if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
         }

         ViewGroup elasticView = (ElasticView) this.findCachedView(ViewIds.elastic_view);
         if (elasticView != null) {
            elasticView.setVisibility(View.GONE);
         }

         // A null here means onPostCreate has not stored the flags yet, so the decor view is left
         // untouched.
         visibility = this.fullscreenUiVisibility;
         if (visibility == null) {
            return;
         }
      } else {
         ViewGroup player = (GalnoViaVideoPlayerView) this.findCachedView(ViewIds.video_player);
         player.setLayoutParams(this.defaultLayoutParams);
         ViewGroup toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
         if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
         }

         ViewGroup placeholder = (PlaceholderSystemUiView) this.findCachedView(ViewIds.placeholder_system_ui_view);
         if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
         }

         ViewGroup elasticView = (ElasticView) this.findCachedView(ViewIds.elastic_view);
         if (elasticView != null) {
            elasticView.setVisibility(View.VISIBLE);
         }

         // As in landscape, null flags mean nothing has been saved, so the decor view keeps its
         // current flags.
         visibility = this.originalUiVisibility;
         if (visibility == null) {
            return;
         }
      }

      int flags = visibility.intValue();
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      decorView.setSystemUiVisibility(flags);
   }

   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // Captured before any orientation switch, so portrait can later restore exactly these flags.
      this.originalUiVisibility = decorView.getSystemUiVisibility();
      // immersive sticky fullscreen with hidden navigation and low profile
      this.fullscreenUiVisibility = 4871;
      ViewGroup player = (GalnoViaVideoPlayerView) this.findCachedView(ViewIds.video_player);
      // Read before applyOrientation runs below, because landscape would replace the player's
      // params with the fullscreen ones.
      this.defaultLayoutParams = player.getLayoutParams();
      // Width and height of -1 are MATCH_PARENT, so in landscape the player fills its parent.
      this.fullscreenLayoutParams = new ConstraintLayout.LayoutParams(-1, -1);
      Resources resources = this.getResources();
      Configuration configuration = resources.getConfiguration();
      // Applies the current orientation once at startup, so a launch that is already in landscape
      // goes straight to fullscreen.
      this.applyOrientation(configuration);
   }

   /**
    * Returns the view for id, finding it once with findViewById and then serving it from the map.
    * A lookup that finds nothing stores null, which reads back as a miss, so absent ids are
    * searched again on every call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * The entity travels as a Serializable extra under the same key that setupContent reads.
    */
   public static final void start(Activity activity, SmallVideoEntity smallVideoEntity) {
      activity.startActivity(new Intent(activity, SmallVideoPlayerActivity.class)
              .putExtra("EXTRA_SMALL_VIDEO_ENTITY", smallVideoEntity));
   }
}
