/*
 * Plain stand-in for Agora's IRtcEngineEventHandler (io.agora.rtc): the video SDK needs native
 * libraries that don't load here. The callbacks the app overrides, plus the join answer.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
