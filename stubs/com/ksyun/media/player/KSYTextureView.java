/*
 * Plain stand-in for the KSY video player's KSYTextureView (com.ksyun.media.player), not rebuilt:
 * the player is a native media engine. It decodes nothing and shows an empty frame; it keeps the
 * player's state so the screens run: prepareAsync answers onPrepared on the main thread, start and
 * pause move the position with the clock, seekTo sets it and answers onSeekComplete, and play
 * answers onCompletion at the end of the duration that android.media.MediaMetadataRetriever reads
 * from the source (0 when it reads none, and then play never completes by itself).
 */
package com.ksyun.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;
    private String dataSource;
    private long duration;
    private long position;
    private long startedAt;
    private boolean playing;
    private float bufferTimeMax;
    private int prepareTimeout;
    private int readTimeout;
    private int videoScalingMode;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (playing && duration > 0 && getCurrentPosition() >= duration) {
                position = duration;
                playing = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(KSYTextureView.this);
                }
            }
        }
    };

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * These three settings are only stored; the real player applies them to buffering, network
     * timeouts and how the video is scaled.
     */
    public void setBufferTimeMax(float seconds) {
        bufferTimeMax = seconds;
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        this.prepareTimeout = prepareTimeout;
        this.readTimeout = readTimeout;
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    public void setDataSource(String path) {
        dataSource = path;
        position = 0;
        playing = false;
        duration = 0;
    }

    /** Answers onPrepared, or onError (1, 0) when there is no data source. */
    public void prepareAsync() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null || dataSource.isEmpty()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(KSYTextureView.this, 1, 0);
                    }
                    return;
                }
                duration = readDuration(dataSource);
                // A single 100 percent update is sent; the real player reports buffering progress
                // as data arrives.
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(KSYTextureView.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYTextureView.this);
                }
            }
        });
    }

    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            mainHandler.removeCallbacks(completion);
        }
    }

    public void seekTo(long msec) {
        seekTo(msec, false);
    }

    public void seekTo(long msec, boolean accurate) {
        position = duration > 0 ? Math.min(Math.max(0, msec), duration) : Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(KSYTextureView.this);
                }
            }
        });
    }

    public long getCurrentPosition() {
        long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Only the clock and callbacks stop here; the real player also frees its native decoder.
     */
    public void release() {
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onErrorListener = null;
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        if (playing && duration > 0) {
            mainHandler.postDelayed(completion, Math.max(0, duration - getCurrentPosition()));
        }
    }
}
