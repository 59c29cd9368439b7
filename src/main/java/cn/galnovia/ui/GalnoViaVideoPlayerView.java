/*
 * Builds a video player widget that inflates its own layout, wires a texture-backed player to a
 * play/pause button, a seek bar, a time label, a fullscreen toggle and a loading spinner, and
 * reacts to the player's state callbacks. A control console slides in from the bottom on touch and
 * slides out again five seconds later; the show and hide runnables, their handlers and the
 * isShowing/isHiding flags together stop two slides from running at once. Position updates drive
 * the seek bar, the time label and a stall check, and a drag on the seek bar becomes a pause, seek
 * and start on the player. When registered as an observer, host lifecycle events pause, resume or
 * release the player.
 */
package cn.galnovia.ui;

import app.ids.ImageIds;
import app.ids2.ViewIds;
import app.callback.StateCallback;
import cn.galnovia.app.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public final class GalnoViaVideoPlayerView
    extends
        ConstraintLayout
    implements
        LifecycleObserver,
        StateCallback,
        SeekBar.OnSeekBarChangeListener {

  public static final String TAG = GalnoViaVideoPlayerView.class.getSimpleName();

  /**
   * Lazily created map from view id to looked-up view, filled by findCachedView.
   */
  public HashMap viewCache;

  /**
   * True from the start to the end or cancel of the show slide; refreshConsoleState checks it so a
   * second show is not posted mid-slide.
   */
  public boolean isShowing;

  /**
   * True while the hide slide runs, set by its animator listener and checked by
   * refreshConsoleState.
   */
  public boolean isHiding;

  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the view.
   */
  public final Handler hideHandler = new Handler();

  /**
   * Set true by onResume and false by onStart and onComplete; the play button uses it to choose
   * between pause and start.
   */
  public boolean isPlaying;

  /**
   * Position from the previous onTimeUpdate, null until the first one; equal consecutive positions
   * are read as a stall.
   */
  public Long lastProgress;

  /**
   * Total length as last reported by onTimeUpdate; it stays zero until then, which blocks seeking
   * in onStopTrackingTouch.
   */
  public long duration;

  /**
   * Slides the console down by its own measured height and then makes it GONE, so a later show
   * starts from below the view.
   */
  public final Runnable hideRunnable = new Runnable() {
    @Override
    public final void run() {
      ViewGroup console = (ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console);
      if (console != null) {
        // Posting to the console defers the work until after a layout pass, so getMeasuredHeight
        // gives the real height rather than zero.
        console.post((Runnable) (new Runnable() {
          @Override
          public final void run() {

            ObjectAnimator animator =
                ObjectAnimator.ofFloat(GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console), "translationY", new float[]{0.0F,
                        (float)((ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console)).getMeasuredHeight()});

            animator.setDuration(200L);

            animator.addListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {
              @Override
              public void onAnimationCancel(Animator animation) {
                GalnoViaVideoPlayerView.this.isHiding = false;
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                // GONE is set only at the natural end; a cancelled slide leaves the console
                // visible but offset.
                ViewGroup hiddenConsole = (ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console);
                hiddenConsole.setVisibility(View.GONE);
                GalnoViaVideoPlayerView.this.isHiding = false;
              }

              @Override
              public void onAnimationRepeat(Animator animation) {
              }

              @Override
              public void onAnimationStart(Animator animation) {
                GalnoViaVideoPlayerView.this.isHiding = true;
              }
            }));

            animator.start();
          }
        }));
      }

    }
  };

  public final Handler showHandler = new Handler();

  /**
   * Slides the console up from its measured height to zero, then re-arms the five-second
   * auto-hide.
   */
  public final Runnable showRunnable = new Runnable() {
    @Override
    public final void run() {
      ViewGroup console = (ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console);
      if (console != null) {
        console.post((Runnable) (new Runnable() {
          @Override
          public final void run() {

            ObjectAnimator animator = ObjectAnimator.ofFloat(GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console), "translationY",
                    new float[]{(float)((ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console)).getMeasuredHeight(),
                            0.0F});

            animator.setDuration(200L);

            animator.addListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {
              @Override
              public void onAnimationCancel(Animator animation) {
                GalnoViaVideoPlayerView.this.isShowing = false;
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                GalnoViaVideoPlayerView.this.isShowing = false;
              }

              @Override
              public void onAnimationRepeat(Animator animation) {
              }

              @Override
              public void onAnimationStart(Animator animation) {
                // The console must be VISIBLE before the first frame, or the upward slide would
                // animate an invisible view.
                ViewGroup shownConsole = (ViewGroup) GalnoViaVideoPlayerView.this.findCachedView(ViewIds.cl_console);
                shownConsole.setVisibility(View.VISIBLE);
                GalnoViaVideoPlayerView.this.isShowing = true;
              }
            }));

            animator.start();
          }
        }));
      }

      // Hide the console again after five seconds
      GalnoViaVideoPlayerView.this.hideHandler.removeCallbacks(GalnoViaVideoPlayerView.this.hideRunnable);
      // Any hide already queued is removed first so repeated shows push the deadline back instead
      // of stacking hides.
      GalnoViaVideoPlayerView.this.hideHandler.postDelayed(GalnoViaVideoPlayerView.this.hideRunnable, 5000L);
    }
  };

  /**
   * Toggles the console on touch: a visible console has any pending show cancelled and is hidden
   * unless already hiding; a hidden one has any pending hide cancelled and is shown unless already
   * showing.
   */
  public static final void refreshConsoleState(GalnoViaVideoPlayerView view) {
    ViewGroup console = (ViewGroup) view.findCachedView(ViewIds.cl_console);

    // Visibility, not the flags, decides the direction, because hideRunnable sets GONE only once
    // its slide ends.
    if (console.getVisibility() == View.VISIBLE) {
      view.showHandler.removeCallbacks(view.showRunnable);
      if (!view.isHiding) {
        view.hideHandler.post(view.hideRunnable);
      }

    } else {
      view.hideHandler.removeCallbacks(view.hideRunnable);
      if (!view.isShowing) {
        view.showHandler.post(view.showRunnable);
      }

    }
  }

  /**
   * Runs only if this view is added as an observer to a lifecycle; it disposes the texture view's
   * subscriptions, detaches this view as its listener and releases the player.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onFatherDestroy() {
    GalnoViaTextureView textureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (textureView != null) {
      textureView.disposables.dispose();
      textureView.videoPlayerListener = null;
      textureView.release();
    }

  }

  /**
   * Called with position and total length in milliseconds; updates the spinner, seek bar and time
   * label, then stores the position for the next call's stall check.
   */
  @Override
  public void onTimeUpdate(long curr, long duration) {
    // Long-to-long comparison unboxes lastProgress, so values are compared rather than references;
    // a repeated position shows the spinner, a new one hides it.
    if (this.lastProgress == null || this.lastProgress != curr) {
      this.hideLoading();
    } else {
      this.showLoading();
    }

    if (this.duration != duration) {
      this.duration = duration;
    }

    double currentTime = (double) curr;
    SeekBar progressBar = (SeekBar) this.findCachedView(ViewIds.seek_bar_progress);

    // Scales the position onto the bar's range, falling back to 1000 if the bar is absent; for
    // example position 30000 of 120000 with a max of 1000 gives 250.
    double progress = currentTime
                  * (double) (progressBar != null ? progressBar.getMax() : 1000)
                  / (double) duration;

    SeekBar targetBar = (SeekBar) this.findCachedView(ViewIds.seek_bar_progress);
    if (targetBar != null) {
      targetBar.setProgress((int) progress);
    }

    AppCompatTextView progressText = (AppCompatTextView) this.findCachedView(ViewIds.tv_play_progress);
    if (progressText != null) {
      Object[] formatArgs = new Object[2];
      String currentText;

      try {
        StringBuilder currentBuilder = new StringBuilder();

        // Hours appear only when at least one full hour has passed, so 65000 ms formats as 01:05
        // while 3725000 ms formats as 01:02:05.
        long hours = curr / (long) 3600000;
        if (0L < hours) {
          if (10L > hours) {
            currentBuilder.append(0);
          }

          currentBuilder.append(hours);
          currentBuilder.append(":");
        }

        // Subtracting the whole hours leaves the remainder for minutes, and the same step below
        // leaves the remainder for seconds; leftover milliseconds are dropped.
        long rest = curr - hours * (long) 3600000;

        long minutes = rest / (long) 60000;
        if (10L > minutes) {
          currentBuilder.append(0);
        }

        currentBuilder.append(minutes);
        currentBuilder.append(":");

        rest = rest - minutes * (long) 60000;

        long seconds = rest / (long) 1000;
        if (10L > seconds) {
          currentBuilder.append(0);
        }

        currentText = currentBuilder.append(seconds).toString();
      } catch (Exception e) {
        e.printStackTrace();
        currentText = "00:00:00";
      }

      formatArgs[0] = currentText;
      String durationText;

      try {
        StringBuilder durationBuilder = new StringBuilder();

        // Same formatting as the current position, applied to the total length.
        long hours = duration / (long) 3600000;
        if (0L < hours) {
          if (10L > hours) {
            durationBuilder.append(0);
          }

          durationBuilder.append(hours);
          durationBuilder.append(":");
        }

        long rest = duration - hours * (long) 3600000;

        long minutes = rest / (long) 60000;
        if (10L > minutes) {
          durationBuilder.append(0);
        }

        durationBuilder.append(minutes);
        durationBuilder.append(":");

        rest = rest - minutes * (long) 60000;

        long seconds = rest / (long) 1000;
        if (10L > seconds) {
          durationBuilder.append(0);
        }

        durationText = durationBuilder.append(seconds).toString();
      } catch (Exception e) {
        e.printStackTrace();
        durationText = "00:00:00";
      }

      formatArgs[1] = durationText;

      // Produces text such as 01:05/02:00.
      progressText.setText(String.format("%s/%s", formatArgs));

    }

    this.lastProgress = curr;
  }

  /**
   * Sets up the texture view, gives it the source path and starts asynchronous preparation, then
   * calls the listener's onStop, which on this view only logs.
   */
  public final void setVideoPath(String filePath) {

    GalnoViaTextureView textureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (textureView != null) {
      textureView.setBufferTimeMax(2.0F);
      textureView.setTimeout(5, 30);
      textureView.setDataSource(filePath);
      textureView.prepareAsync();
      StateCallback listener = textureView.videoPlayerListener;
      if (listener != null) {
        listener.onStop();
      }

    }

  }

  /**
   * Inflates the layout into this view, hooks every control, sets the screen button's icon from
   * the current orientation and slides the console in once.
   */
  public GalnoViaVideoPlayerView(Context context, AttributeSet attributeSet) {

    super(context, attributeSet);

    // With attachToRoot set true the returned root is this view, so the listeners below look up
    // children inside it.
    View root = LayoutInflater.from(context).inflate(R.layout.view_video_player, (ViewGroup) this, true);
    if (root != null) {
      GalnoViaTextureView videoPlayerView = (GalnoViaTextureView) root.findViewById(ViewIds.bingo_talk_texture_view);
      if (videoPlayerView != null) {
        // Registers this view for the player's callbacks, which drive all the state methods below.
        videoPlayerView.setVideoPlayerListener((StateCallback) this);
      }

      FrameLayout videoPlayerContainer = (GalnoViaTextureView) root.findViewById(ViewIds.bingo_talk_texture_view);
      if (videoPlayerContainer != null) {
        videoPlayerContainer.setOnTouchListener((OnTouchListener) (new OnTouchListener() {
          @Override
          public final boolean onTouch(View v, MotionEvent event) {
            GalnoViaVideoPlayerView.refreshConsoleState(GalnoViaVideoPlayerView.this);
            // Returning false leaves the touch unconsumed, so the console toggles without blocking
            // other handlers.
            return false;
          }
        }));
      }

      ImageButton playControl = (ImageButton) root.findViewById(ViewIds.ib_play_control);
      if (playControl != null) {
        playControl.setOnClickListener(new OnClickListener() {
          @Override
          public final void onClick(View v) {
            Log.i(TAG, "ib_play_control  isPlaying = " + GalnoViaVideoPlayerView.this.isPlaying);
            // A click pauses when playing and starts otherwise; the icon and isPlaying change only
            // later, through onResume or onComplete.
            if (GalnoViaVideoPlayerView.this.isPlaying) {
              GalnoViaTextureView pauseTextureView = (GalnoViaTextureView) root.findViewById(ViewIds.bingo_talk_texture_view);
              if (pauseTextureView != null) {
                pauseTextureView.pause();
              }

            } else {
              GalnoViaTextureView startTextureView = (GalnoViaTextureView) root.findViewById(ViewIds.bingo_talk_texture_view);
              if (startTextureView != null) {
                startTextureView.start();
              }

            }
          }
        });
      }

      SeekBar progressBar = (SeekBar) root.findViewById(ViewIds.seek_bar_progress);
      if (progressBar != null) {
        progressBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
      }

      ImageButton screenControl = (ImageButton) root.findViewById(ViewIds.ib_screen_control);
      if (screenControl != null) {
        screenControl.setOnClickListener(new OnClickListener() {
          @Override
          public final void onClick(View v) {

            Resources resources = root.getResources();

            Configuration config = resources.getConfiguration();
            int orientationCondition = config.orientation;

            // Configuration orientation 1 is portrait and 2 is landscape; a click requests the
            // other orientation and swaps the icon to match.
            switch (orientationCondition) {
              case 1 : {

                // Orientation can be requested only when the context is an Activity; otherwise
                // only the icon changes.
                Activity landscapeActivity = (Activity)(context instanceof Activity ? context : null);
                if (landscapeActivity != null) {
                  landscapeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                ImageButton narrowButton = (ImageButton) root.findViewById(ViewIds.ib_screen_control);
                if (narrowButton != null) {
                  narrowButton.setImageResource(R.drawable.selector_video_player_control_narrow);
                }

                break;
              }
              case 2 : {

                Activity portraitActivity = (Activity)(context instanceof Activity ? context : null);
                if (portraitActivity != null) {
                  portraitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                ImageButton enlargeButton = (ImageButton) root.findViewById(ViewIds.ib_screen_control);
                if (enlargeButton != null) {
                  enlargeButton.setImageResource(R.drawable.selector_video_player_control_enlarge);
                }
                break;
              }
            }

          }
        });
      }

    }

    Resources resources = getResources();

    Configuration config = resources.getConfiguration();
    int orientationCondition = config.orientation;

    // Sets the initial icon: enlarge in portrait, narrow in landscape, matching what a click there
    // would lead to.
    switch (orientationCondition) {
      case 1 : {
        AppCompatImageButton enlargeButton = (AppCompatImageButton) this.findCachedView(ViewIds.ib_screen_control);
        if (enlargeButton != null) {
          enlargeButton.setImageResource(R.drawable.selector_video_player_control_enlarge);
        }
        break;
      }
      case 2 : {
        AppCompatImageButton narrowButton = (AppCompatImageButton) this.findCachedView(ViewIds.ib_screen_control);
        if (narrowButton != null) {
          narrowButton.setImageResource(R.drawable.selector_video_player_control_narrow);
        }

        break;
      }
    }

    // Any queued hide is cleared before the first show, which itself queues the five-second hide.
    this.hideHandler.removeCallbacks(this.hideRunnable);
    this.showHandler.post(this.showRunnable);
  }

  /**
   * Receives a buffering percentage; anything below 100 shows the spinner and 100 or more hides
   * it.
   */
  @Override
  public void onStateChanged(int percent) {

    Log.i(TAG, "onBufferingUpdate(" + percent + ")");
    if (percent < 100) {
      this.showLoading();
    } else {
      this.hideLoading();
    }

  }

  /**
   * Only logs the two codes it receives; no view state changes.
   */
  @Override
  public void onRangeChanged(int what, int extra) {

    Log.i(TAG, "onVideoPlayerError(" + what + ", " + extra + ")");
  }

  /**
   * Resets playback: clears isPlaying, shows the play icon, empties the bar, seeks to zero, pauses
   * and hides the spinner.
   */
  @Override
  public void onStart() {

    Log.i(TAG, "onVideoPlayerComplete()");
    this.isPlaying = false;
    AppCompatImageButton playButton = (AppCompatImageButton) this.findCachedView(ViewIds.ib_play_control);
    if (playButton != null) {
      playButton.setImageResource(ImageIds.icon_video_player_control_play);
    }

    AppCompatSeekBar progressBar = (AppCompatSeekBar) this.findCachedView(ViewIds.seek_bar_progress);
    if (progressBar != null) {
      progressBar.setProgress(0);
    }

    GalnoViaTextureView seekTextureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (seekTextureView != null) {
      seekTextureView.seekTo(0L);
    }

    GalnoViaTextureView pauseTextureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (pauseTextureView != null) {
      pauseTextureView.pause();
    }

    this.hideLoading();
  }

  /**
   * Looks a view up by id once and serves later calls from viewCache; a missing view is stored as
   * null, which reads back as null, so it is looked up again on each call.
   */
  public View findCachedView(int id) {

    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Only logs.
   */
  @Override
  public void onStop() {

    Log.i(TAG, "onVideoPlayerStart");
  }

  /**
   * Only logs.
   */
  @Override
  public void onPause() {

    Log.i(TAG, "onSeekComplete()");
  }

  /**
   * Marks playback running and shows the pause icon, so the next click on the play button pauses.
   */
  @Override
  public void onResume() {

    Log.i(TAG, "onVideoPlayerResume()");
    this.isPlaying = true;
    AppCompatImageButton playButton = (AppCompatImageButton) this.findCachedView(ViewIds.ib_play_control);
    if (playButton != null) {
      playButton.setImageResource(ImageIds.icon_video_player_control_pause);
    }

  }

  /**
   * Marks playback stopped and shows the play icon, so the next click starts it.
   */
  @Override
  public void onComplete() {

    Log.i(TAG, "onVideoPlayerPause()");
    this.isPlaying = false;
    AppCompatImageButton playButton = (AppCompatImageButton) this.findCachedView(ViewIds.ib_play_control);
    if (playButton != null) {
      playButton.setImageResource(ImageIds.icon_video_player_control_play);
    }

  }

  /**
   * Hides the spinner only when it is visible, clearing any view animation first so the hide is
   * not overridden.
   */
  public final void hideLoading() {

    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
    if (loading != null && loading.getVisibility() == View.VISIBLE) {
      AVLoadingIndicatorView animatedLoading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
      if (animatedLoading != null) {
        animatedLoading.clearAnimation();
      }

      AVLoadingIndicatorView hidingLoading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
      if (hidingLoading != null) {
        hidingLoading.smoothToHide();
      }

    }
  }

  /**
   * Shows the spinner when it is not visible or missing, clearing any running view animation
   * first.
   */
  public final void showLoading() {

    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
    if (loading == null || loading.getVisibility() != View.VISIBLE) {
      AVLoadingIndicatorView animatedLoading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
      if (animatedLoading != null) {
        animatedLoading.clearAnimation();
      }

      AVLoadingIndicatorView showingLoading = (AVLoadingIndicatorView) this.findCachedView(ViewIds.avi_loading);
      if (showingLoading != null) {
        showingLoading.smoothToShow();
      }

    }
  }

  /**
   * Pauses playback when the observed lifecycle pauses.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onFatherPause() {

    GalnoViaTextureView textureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (textureView != null) {
      textureView.pause();
    }

  }

  /**
   * Restarts playback when the observed lifecycle resumes, whether or not it was playing before
   * the pause.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onFatherResume() {

    GalnoViaTextureView textureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
    if (textureView != null) {
      textureView.start();
    }

  }

  /**
   * While the user drags, pending show and hide runs are cancelled so the console stays put;
   * onStopTrackingTouch queues the hide again.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    if (fromUser) {
      this.hideHandler.removeCallbacks(this.hideRunnable);
      this.showHandler.removeCallbacks(this.showRunnable);
    }

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

    // A null bar gives a max of zero, which skips the seek below.
    int desProgress = seekBar != null ? seekBar.getProgress() : 0;
    int maxProgress = seekBar != null ? seekBar.getMax() : 0;
    if (maxProgress > 0 && 0L < this.duration) {
      // Maps bar position back to milliseconds; for example progress 500 of 1000 on a 120000 ms
      // video gives 60000.
      double seekToTime = (double) desProgress * (double) this.duration / (double) maxProgress;
      GalnoViaTextureView pauseTextureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
      if (pauseTextureView != null) {
        // Pauses before seeking and starts afterwards, so playback resumes from the new position
        // even if it was paused before.
        pauseTextureView.pause();
      }

      GalnoViaTextureView seekTextureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
      if (seekTextureView != null) {
        seekTextureView.seekTo((long) seekToTime, true);
      }

      GalnoViaTextureView startTextureView = (GalnoViaTextureView) this.findCachedView(ViewIds.bingo_talk_texture_view);
      if (startTextureView != null) {
        startTextureView.start();
      }

      // Re-arms the auto-hide only when a seek was made, since the drag cancelled the earlier one.
      this.hideHandler.postDelayed(this.hideRunnable, 5000L);
    }
  }
}
