/*
 * A video view that registers itself for the player's prepared, seek-complete, error, completion
 * and buffering callbacks and relays each one to an optional StateCallback. While playing, it runs
 * a once-per-second ticker. Each tick goes through PlayerPositionMapper and then to
 * PlayerPositionListener. The ticker is restarted by start() and stopped by pause(), completion
 * and detach. Playback starts on its own once the player reports prepared.
 */
package cn.galnovia.ui;

import app.ids.EmptyAction;
import app.ids.EmptyErrorHandler;
import app.ids.PlayerPositionListener;
import app.ids.PlayerPositionMapper;

import app.callback.StateCallback;
import core.common.helper.util.CommonHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 视频控件
 */
public final class GalnoViaTextureView extends KSYTextureView implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener {
    /**
     * Used as the log tag for every Log.i call in this class.
     */
    public static final String TAG = GalnoViaTextureView.class.getSimpleName();

    /**
     * Optional; every relay checks it for null. The callbacks are not matched by name: start calls
     * onResume, pause calls onComplete, completion calls onStart, seek completion calls onPause,
     * buffering calls onStateChanged and error calls onRangeChanged.
     */
    public StateCallback videoPlayerListener;

    /**
     * Holds the once-per-second position ticker and is reset in start(), pause(), on completion
     * and on detach.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public final void setVideoPlayerListener(@NonNull StateCallback listener) {
        videoPlayerListener = listener;
    }

    /**
     * 开始播放，并重新启动每秒一次的定时任务
     */
    @Override
    public void start() {
        if (videoPlayerListener != null) videoPlayerListener.onResume();
        // Clearing first keeps repeated start() calls from stacking tickers. clear() disposes the
        // current ticker but leaves the composite usable for the next one.
        disposables.clear();
        // The first tick arrives 1000 ms after subscribing and then one each second. The mapping
        // runs on the io scheduler before the result is handed on through
        // CommonHelper.observeOnMainThread.
        final Observable intervalObservable = CommonHelper.observeOnMainThread(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(new PlayerPositionMapper(this)), "Observable.interval(1000\u2026dSchedulers.mainThread())");
        // The error and completion handlers do nothing; each emitted value goes to
        // PlayerPositionListener.
        DisposableKt.addTo(SubscribersKt.subscribeBy(intervalObservable, EmptyErrorHandler.INSTANCE, EmptyAction.INSTANCE,
                new PlayerPositionListener(this)), disposables);
        super.start();
    }

    @Override
    public void pause() {
        if (videoPlayerListener != null) videoPlayerListener.onComplete();
        disposables.clear();
        super.pause();
    }

    public GalnoViaTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        setOnSeekCompleteListener(this);
        setOnErrorListener(this);
        setOnCompletionListener(this);
        setOnBufferingUpdateListener(this);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        Log.i(TAG, "onBufferingUpdate  progress = " + i);
        if (videoPlayerListener != null) videoPlayerListener.onStateChanged(i);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onCompletion  播放完成");
        // The ticker stops at completion, but the view keeps its state, so a later start() builds
        // a new ticker.
        disposables.clear();
        if (videoPlayerListener != null) videoPlayerListener.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the ticker before detaching means no ticks reach the view once it has left the
        // window.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int p1, int p2) {
        Log.i(TAG, "onError  播放异常 p1 = " + p1 + " p2 = " + p2);
        if (videoPlayerListener != null) videoPlayerListener.onRangeChanged(p1, p2);
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onPrepared  开始播放");
        setVideoScalingMode(1);
        // Going through this class's start() rather than super.start() notifies the listener and
        // starts the ticker as well.
        start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onSeekComplete  缓冲完成");
        if (videoPlayerListener != null) videoPlayerListener.onPause();
    }
}
