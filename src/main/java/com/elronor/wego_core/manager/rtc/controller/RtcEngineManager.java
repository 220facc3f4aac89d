/*
 * Singleton facade that chooses a platform engine on every call, Tencent's when the platform is
 * TRTC and Agora's otherwise, then delegates the IBaseRtcEngine method to it. Mute and role
 * queries are read from StatusManager instead of the engine. It keeps two RtcInfo slots, one for
 * info flagged hasPush and one for the rest; storing either renews the token on the active engine,
 * and leaving a channel clears both. Because the engine is picked at call time, changing the
 * platform between initRtcEngine and later calls sends those calls to a different engine than the
 * one initialized.
 */
package com.elronor.wego_core.manager.rtc.controller;

import com.elronor.wego_core.frame.bean.AudioChannel;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;
import com.elronor.wego_core.im.bean.init.RtcInfo;
import com.elronor.wego_core.manager.rtc.bean.RtcRole;
import com.elronor.wego_core.manager.rtc.controller.agora.AgoraRtcEngine;
import com.elronor.wego_core.manager.rtc.controller.tencent.TencentRtcEngine;
import com.elronor.wego_core.lorrador.bean.RtcChannelInfo;

public final class RtcEngineManager implements IBaseRtcEngine {

    /**
     * Mute status codes; getCurrMuteStatus only ever returns NONE or MUTE_AUDIO.
     */
    public static final int MUTE_STATUS_NONE = -1;
    public static final int MUTE_STATUS_DEFAULT = 0;
    public static final int MUTE_STATUS_MUTE_AUDIO = 1;
    public static final int MUTE_STATUS_MUTE_VIDEO = 2;

    //音频视频同时禁用
    public static final int MUTE_STATUS_MUTE_ALL = 3;

    public static final int AUDIO_UPDATE_INTERVAL = 1200;// 音量变换回调时间间隔

    private static final Object SYNC_OBJECT = new Object();
    /**
     * Volatile so the double-checked lock in get() publishes a fully built instance to other
     * threads.
     */
    private static volatile RtcEngineManager sEngineManager;

    /**
     * advanceRtcInfo holds the info whose hasPush flag is true and rtcInfo the other; both are
     * null until putRtcInfo and again after leaveChannel.
     */
    private RtcInfo advanceRtcInfo, rtcInfo;
    /**
     * Defaults to ARTC, which factory() maps to the Agora engine.
     */
    private AudioChannel audioChannel = AudioChannel.ARTC;

    /**
     * Within this class it is reset to false only by initRtcEngine; callers set it through
     * setSwitchRtcPlatform.
     */
    private boolean isSwitchRtcPlatform = false;

    public static RtcEngineManager get() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (sEngineManager == null) {
            synchronized (SYNC_OBJECT) {
                if (sEngineManager == null) {
                    sEngineManager = new RtcEngineManager();
                }
            }
        }
        return sEngineManager;
    }

    /**
     * Mute state lives in StatusManager, so setPlatform leaves it untouched.
     */
    public boolean isBeMuted() {
        return StatusManager.isBeMuted();
    }

    public void setBeMuted(boolean isBeMuted) {
        StatusManager.setBeMuted(isBeMuted);
    }

    public boolean isAudienceRole() {
        return StatusManager.isAudienceRole();
    }

    public boolean isRemoteMute() {
        return StatusManager.isRemoteMute();
    }

    public boolean isMute() {
        return StatusManager.isMute();
    }

    public void setManualMuted(boolean isMuted) {
        StatusManager.setManualMuted(isMuted);
    }

    public boolean isManualMuted() {
        return StatusManager.isManualMuted();
    }

    // 除TRTC外均使用声网引擎
    private BaseRtcEngine factory() {
        // Only TRTC selects Tencent; ARTC and any other value, including null, fall through to
        // Agora.
        if (audioChannel == AudioChannel.TRTC) {
            return TencentRtcEngine.getInstance();
        }
        return AgoraRtcEngine.get();
    }

    /**
     * 初始化RTCEngine
     */
    @Override
    public void initRtcEngine() {
        // The switch flag is cleared before the engine for the current platform is initialized.
        setSwitchRtcPlatform(false);
        factory().initRtcEngine();
    }

    /**
     * @return 当前使用的RTC平台
     */
    public AudioChannel getPlatform() {
        return audioChannel;
    }

    /**
     * 设置当前使用的RTC平台
     */
    public void setPlatform(AudioChannel audioChannel) {
        this.audioChannel = audioChannel;
    }

    /**
     * 是否切换rtc平台
     */
    public boolean isSwitchRtcPlatform() {
        return isSwitchRtcPlatform;
    }

    public void setSwitchRtcPlatform(boolean switchRtcPlatform) {
        isSwitchRtcPlatform = switchRtcPlatform;
    }

    /**
     * 获取RtcInfo
     */
    public RtcInfo getRtcInfo(boolean hasPushStatus) {
        // Example: getRtcInfo(true) returns the last info stored with hasPush true, or null if
        // none was stored or leaveChannel has run since.
        return hasPushStatus ? advanceRtcInfo : rtcInfo;
    }

    /**
     * 传入rtcInfo
     */
    public void putRtcInfo(RtcInfo rtcInfo) {
        // A new info replaces only the slot matching its flag and keeps the other; a null argument
        // throws NullPointerException here.
        if (rtcInfo.getHasPush()) {
            this.advanceRtcInfo = rtcInfo;
        } else {
            this.rtcInfo = rtcInfo;
        }
        // Every stored info pushes its token to the engine chosen by factory() at this moment.
        renewToken(rtcInfo.getToken());
    }

    /**
     * @return 当前麦克风的禁用状态 {@link #MUTE_STATUS_NONE}
     * {@link #MUTE_STATUS_DEFAULT}
     * {@link #MUTE_STATUS_MUTE_AUDIO}
     * {@link #MUTE_STATUS_MUTE_VIDEO}
     */
    public int getCurrMuteStatus() {
        // Example: when StatusManager reports muted the result is 1 (MUTE_STATUS_MUTE_AUDIO),
        // otherwise -1; 0, 2 and 3 are never returned.
        return isMute() ? MUTE_STATUS_MUTE_AUDIO : MUTE_STATUS_NONE;
    }

    @Override
    public boolean joinChannel(RtcInfo rtcInfo, RoomInfo roomInfo) {
        return factory().joinChannel(rtcInfo, roomInfo);
    }

    @Override
    public boolean joinChannel(RtcChannelInfo rtcChannelInfo) {
        return factory().joinChannel(rtcChannelInfo);
    }

    @Override
    public void renewToken(String newToken) {
        factory().renewToken(newToken);
    }

    @Override
    public void leaveChannel() {
        // The engine leaves first, then both stored infos are dropped, so getRtcInfo returns null
        // for either flag until putRtcInfo runs again.
        factory().leaveChannel();
        advanceRtcInfo = null;
        rtcInfo = null;
    }

    @Override
    public int enableSpeakerphone(boolean enabled) {
        return factory().enableSpeakerphone(enabled);
    }

    @Override
    public int muteLocalAudioStream(boolean beMuting) {
        return factory().muteLocalAudioStream(beMuting);
    }

    // 切换麦克风状态
    @Override
    public int switchAudioState() {
        return factory().switchAudioState();
    }

    /**
     * 混音方法-起播
     */
    @Override
    public int startAudioMixing(String filePath) {
        return factory().startAudioMixing(filePath);
    }

    /**
     * 混音方法-暂停
     */
    @Override
    public void pauseAudioMixing() {
        factory().pauseAudioMixing();
    }

    /**
     * 混音方法-恢复
     */
    @Override
    public void resumeAudioMixing() {
        factory().resumeAudioMixing();
    }

    /**
     * 混音方法-停止
     */
    @Override
    public void stopAudioMixing() {
        factory().stopAudioMixing();
    }

    @Override
    public void setRemoteMute(boolean mute) {
        factory().setRemoteMute(mute);
    }

    @Override
    public long getAudioMixingDuration() {
        return factory().getAudioMixingDuration();
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        return factory().setAudioMixingPosition(pos);
    }

    // 播放混音音量调节
    @Override
    public void adjustAudioMixingVolume(int vol) {
        factory().adjustAudioMixingVolume(vol);
    }

    // 人声音量调节
    @Override
    public void adjustRecordingSignalVolume(int vol) {
        factory().adjustRecordingSignalVolume(vol);
    }

    // 判断是否开启扬声器
    @Override
    public boolean isSpeakerphoneEnabled() {
        // The answer comes from the active engine, not from StatusManager, so it can differ after
        // a platform change.
        return factory().isSpeakerphoneEnabled();
    }

    // 控制某位用户的麦克风状态
    @Override
    public int setMute(int uid, boolean mute) {
        return factory().setMute(uid, mute);
    }

    // 控制被某位用户静音的状态
    @Override
    public int setBeMutedByRemoter(int uid, boolean mute) {
        return factory().setBeMutedByRemoter(uid, mute);
    }

    @Override
    public void setRole(int staffId, RtcRole rtcRole) {
        factory().setRole(staffId, rtcRole);
    }

    // 播放音效
    @Override
    public void playEffects(SoundEffectsInfo effectsInfo) {
        factory().playEffects(effectsInfo);
    }
}
