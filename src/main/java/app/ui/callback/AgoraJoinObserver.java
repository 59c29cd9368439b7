/*
 * Handles the reply to a request whose successful payload is a string used as the token for
 * joining a video channel. On success it configures the activity's RtcEngine, puts the local
 * camera preview into the student frame layout, and then joins the channel named at construction.
 * Each engine step runs only if the helper's engine field is non-null at that moment. A null
 * response payload or a missing helper skips all of it, and a failure is only printed.
 */
package app.ui.callback;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.ClassRoomActivity;
import cn.galnovia.app.agora.AgoraHelper;
import cn.galnovia.network.entity.base.BaseResponse;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public final class AgoraJoinObserver extends BaseObserver {
    public final ClassRoomActivity activity;
    /**
     * Channel name given at construction; it is passed as the second argument of joinChannel.
     */
    public final String channelName;

    public AgoraJoinObserver(ClassRoomActivity classRoomActivity, String str, Context context) {
        super(context);
        this.activity = classRoomActivity;
        this.channelName = str;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        // Stays null when the engine is absent at the join step, so the log then reads
        // "joinChannel = null".
        Integer num = null;
        if (baseResponse.isSuccess()) {
            String data = (String) baseResponse.getData();
            // A successful response with no token string does nothing at all, not even the log
            // line.
            if (data != null) {
                AgoraHelper agoraHelper = this.activity.agoraHelper;
                if (agoraHelper != null) {
                    String str = this.channelName;
                    FrameLayout frameLayout = (FrameLayout) this.activity.findViewCached(ViewIds.fl_student);
                    RtcEngine rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.setClientRole(2);
                    }
                    // The engine field is read again before every step, so if it turns null
                    // partway through, only the remaining steps are skipped.
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.enableWebSdkInteroperability(true);
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.enableVideo();
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.enableLocalAudio(true);
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.setBeautyEffectOptions(true, new BeautyOptions());
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        // Fixes outgoing video at 480x360, 15 fps and portrait orientation.
                        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_480x360,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        // The renderer comes from the helper's context, and
                        // setZOrderMediaOverlay(true) puts this surface above any other
                        // SurfaceView in the window.
                        SurfaceView surfaceView = RtcEngine.CreateRendererView(agoraHelper.context);
                        surfaceView.setZOrderMediaOverlay(true);
                        frameLayout.addView(surfaceView);
                        // The view is attached to the layout before it is bound as the local
                        // canvas, so the preview has somewhere to draw once capture starts.
                        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, 0));
                    }
                    rtcEngine = agoraHelper.rtcEngine;
                    if (rtcEngine != null) {
                        // The return code is boxed only so it can be logged; the call passes the
                        // response payload as the token, empty optional info and uid 0.
                        num = Integer.valueOf(rtcEngine.joinChannel(data, str, "", 0));
                    }
                    Log.i(AgoraHelper.TAG, "joinChannel = " + num);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
    }
}
