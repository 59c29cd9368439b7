/*
 * Joins the open classroom's Agora channel once the server returns a token. If the response
 * succeeds with a non-null token and an agoraHelper is present, it configures the helper's
 * RtcEngine step by step, then joins channelName with that token and logs the join result. A
 * failed response, a null token or a missing helper does nothing. A request error only prints its
 * stack trace.
 */
package app.ui.callback;

import android.content.Context;
import android.util.Log;

import app.api.BaseObserver;
import cn.galnovia.app.activity.OpenClassRoomActivity;
import cn.galnovia.app.agora.AgoraHelper;
import cn.galnovia.network.entity.base.BaseResponse;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public final class OpenClassRoomJoinCallback extends BaseObserver<BaseResponse<String>> {

    public final OpenClassRoomActivity activity;

    public final String channelName;

    public OpenClassRoomJoinCallback(OpenClassRoomActivity activity, String channelName, Context context) {
        super(context);
        this.activity = activity;
        this.channelName = channelName;
    }

    @Override
    public void onSuccess(BaseResponse<String> t) {
        if (t.isSuccess()) {
            String token = t.getData();
            if (token != null && activity.agoraHelper != null) {
                AgoraHelper agoraHelper = activity.agoraHelper;
                // Joins as audience with local audio and video turned off.
                RtcEngine rtcEngine = agoraHelper.rtcEngine;
                // Each step re-reads agoraHelper.rtcEngine and checks it for null, so a missing
                // engine skips that step instead of throwing.
                if (rtcEngine != null) {
                    rtcEngine.setClientRole(2);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    // Allows interoperation with users on the Agora Web SDK.
                    rtcEngine.enableWebSdkInteroperability(true);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.enableVideo();
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.enableLocalVideo(false);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.enableLocalAudio(false);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.muteLocalAudioStream(false);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.muteLocalVideoStream(false);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    // Beauty effects are turned off; the BeautyOptions passed is built with its
                    // no-argument constructor.
                    rtcEngine.setBeautyEffectOptions(false, new BeautyOptions());
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                }
                rtcEngine = agoraHelper.rtcEngine;
                if (rtcEngine != null) {
                    // Encodes at 480x360 and 15 frames per second with bitrate argument 0, locked
                    // to portrait orientation.
                    rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_480x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                }
                rtcEngine = agoraHelper.rtcEngine;
                // Passes an empty optional info string and uid 0, which lets the SDK assign a user
                // id. joinResult stays null when no engine exists, and the log then shows null.
                Integer joinResult = rtcEngine != null
                        ? Integer.valueOf(rtcEngine.joinChannel(token, channelName, "", 0)) : null;
                Log.i(AgoraHelper.TAG,
                        "joinOpenClassRoom channelName = " + channelName + " joinChannel = " + joinResult);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }
}
