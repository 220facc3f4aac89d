/*
 * Contract shared by the platform engines and by RtcEngineManager, which forwards each call to
 * whichever engine is active. It covers engine setup and token renewal, joining and leaving a
 * channel, speaker and microphone control, audio-mixing playback, per-user mute control, role
 * setting and sound effects.
 */
package com.elronor.wego_core.manager.rtc.controller;

import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;
import com.elronor.wego_core.im.bean.init.RtcInfo;
import com.elronor.wego_core.manager.rtc.bean.RtcRole;
import com.elronor.wego_core.lorrador.bean.RtcChannelInfo;

public interface IBaseRtcEngine {

    void initRtcEngine();

    void renewToken(String newToken);

    /**
     * Two ways to join: from a single channel descriptor, or from RTC credentials plus room data;
     * each returns a boolean result.
     */
    boolean joinChannel(RtcChannelInfo rtcChannelInfo);

    boolean joinChannel(RtcInfo rtcInfo, RoomInfo roomInfo);

    void leaveChannel();

    int enableSpeakerphone(boolean enabled);

    int muteLocalAudioStream(boolean beMuting);

    // 切换麦克风状态
    int switchAudioState();

    int startAudioMixing(String filePath);

    void pauseAudioMixing();

    void resumeAudioMixing();

    void stopAudioMixing();

    void setRemoteMute(boolean mute);

    long getAudioMixingDuration();

    int setAudioMixingPosition(int pos);

    // 播放混音音量调节
    void adjustAudioMixingVolume(int vol);

    // 人声音量调节
    void adjustRecordingSignalVolume(int vol);

    // 判断是否开启扬声器
    boolean isSpeakerphoneEnabled();

    // 控制某位用户的麦克风状态
    int setMute(int uid, boolean mute);

    // 控制被某位用户静音的状态
    int setBeMutedByRemoter(int uid, boolean mute);

    void setRole(int staffId, RtcRole rtcRole);

    // 播放音效
    void playEffects(SoundEffectsInfo effectsInfo);
}
