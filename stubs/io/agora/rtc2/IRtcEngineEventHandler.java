// Stand-in for the Agora voice SDK (io.agora.rtc2, a native audio device): a plain engine with no audio I/O.
package io.agora.rtc2;

/** The app's events from the engine; every one is a no-op until overridden. */
public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        /** 0 is the local user. */
        public int uid;
        public int volume;
    }

    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onLeaveChannel(RtcStats stats) { }
    public void onError(int err) { }
    public void onUserJoined(int uid, int elapsed) { }
    public void onUserOffline(int uid, int reason) { }
    public void onUserMuteAudio(int uid, boolean muted) { }
    public void onFirstRemoteAudioFrame(int uid, int elapsed) { }
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) { }
    public void onFirstLocalVideoFramePublished(Constants.VideoSourceType source, int elapsed) { }
    public void onFirstLocalAudioFramePublished(int elapsed) { }
    public void onTokenPrivilegeWillExpire(String token) { }
    public void onRequestToken() { }
    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) { }
    public void onClientRoleChangeFailed(int reason, int currentRole) { }
    public void onAudioMixingStateChanged(int state, int reasonCode) { }
    public void onAudioMixingPositionChanged(long position) { }
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) { }
    public void onAudioRouteChanged(int routing) { }
    public void onLocalAudioStateChanged(int state, int error) { }
}
