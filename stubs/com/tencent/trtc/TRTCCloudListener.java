// Stand-in for Tencent TRTC / LiteAV (com.tencent.trtc, com.tencent.liteav; a native audio device): a plain engine with no audio I/O.
package com.tencent.trtc;

import android.os.Bundle;
import java.util.ArrayList;

/** The app's events from the engine; every one is a no-op until overridden. */
public abstract class TRTCCloudListener {
    /** result &gt; 0 is the time the entry took in ms, &lt; 0 an error code. */
    public void onEnterRoom(long result) { }
    public void onExitRoom(int reason) { }
    public void onRemoteUserEnterRoom(String userId) { }
    public void onRemoteUserLeaveRoom(String userId, int reason) { }
    public void onSwitchRole(int errCode, String errMsg) { }
    public void onSwitchRoom(int errCode, String errMsg) { }
    public void onSendFirstLocalVideoFrame(int streamType) { }
    public void onSendFirstLocalAudioFrame() { }
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) { }
    public void onFirstAudioFrame(String userId) { }
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) { }
    public void onUserAudioAvailable(String userId, boolean available) { }
    public void onError(int errCode, String errMsg, Bundle extraInfo) { }
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) { }
    public void onAudioRouteChanged(int newRoute, int oldRoute) { }
}
