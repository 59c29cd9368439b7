/*
 * Displays one remote user's video inside a given ViewGroup during an Agora RTC session, and ties
 * the engine's teardown to an owner's lifecycle. The constructor creates the RtcEngine with the
 * inner event handler. Engine callbacks for remoteUid are posted to the main looper. There a
 * SurfaceView is added on that user's first decoded audio, and the container is emptied and the
 * listener told when that user goes offline. Teardown happens only once this observer is
 * registered with a Lifecycle that reaches ON_DESTROY.
 */
package cn.galnovia.app.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public final class AgoraHelper implements LifecycleObserver {
    public static final String TAG;
    public final Context context;
    public final AgoraEventHandler eventHandler;
    public final Handler mainHandler;
    public final Integer remoteUid;
    public final ViewGroup remoteViewGroup;
    /**
     * Nulled on destroy; the posted video-setup task re-reads it and skips its work once that has
     * happened.
     */
    public RtcEngine rtcEngine;
    public UserOfflineListener listener;

    public AgoraHelper(Context context, ViewGroup remoteViewGroup, Integer remoteUid) {
        this.context = context;
        this.remoteViewGroup = remoteViewGroup;
        this.remoteUid = remoteUid;

        eventHandler = new AgoraEventHandler();
        rtcEngine = RtcEngine.create(this.context, "YOUR_AGORA_APP_ID", eventHandler);
        // Moves view changes out of engine callbacks onto the main thread, where Android views
        // must be changed.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        // Cleared first so an offline task still queued on the main thread notifies nobody.
        listener = null;
        Log.i(TAG, "leaveChannel()");
        if (rtcEngine != null) rtcEngine.leaveChannel();
        Log.i(TAG, "destroy()");
        RtcEngine.destroy();
        rtcEngine = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
    }

    static {
        String simpleName = AgoraHelper.class.getSimpleName();
        TAG = simpleName;
    }

    public interface UserOfflineListener {
        void onRemoteUserOffline(int uid, int reason);
    }

    public final class AgoraEventHandler extends IRtcEngineEventHandler {
        @Override
        public void onFirstRemoteAudioDecoded(final int uid, int elapsed) {
            Log.i(TAG, String.format("onFirstRemoteAudioDecoded uid = %s  elapsed = %s", uid, elapsed));
            // Only the expected remote user gets a video view
            if (remoteUid != null && uid == remoteUid) {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        RtcEngine rtcEngine = AgoraHelper.this.rtcEngine;
                        // The engine may be destroyed between posting and running, so the view is
                        // built only while the engine still exists.
                        if (rtcEngine == null) {
                            return;
                        } else {
                            SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
                            surfaceView.setZOrderMediaOverlay(true);
                            remoteViewGroup.addView(surfaceView);
                            surfaceView.setTag(uid);
                            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));
                            return;
                        }
                    }
                });
            }
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            Log.i(TAG, String.format("onUserOffline uid = %s  reason = %s", uid, reason));
            // remoteUid is null-checked before the comparison unboxes it; events for other users
            // are only logged.
            if (remoteUid != null && uid == remoteUid) {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Removes every child of the container, not only this user's view, and
                        // runs whether or not the engine still exists.
                        remoteViewGroup.removeAllViews();
                        UserOfflineListener listener = AgoraHelper.this.listener;
                        if (listener != null) listener.onRemoteUserOffline(uid, reason);
                    }
                });
            }
        }
    }
}
