/*
 * Runs the app's voice-room audio on the Agora RTC SDK behind the BaseRtcEngine contract, through
 * one shared instance returned by get(). The SDK engine is created lazily by initRtcEngine, and
 * both joinChannel overloads call it first; if creation fails, the field stays null and every
 * other method does nothing or returns a default. Mute, remote-mute, audience-role and uid state
 * is mirrored into StatusManager, mostly only after the SDK call returns 0. Role changes take a
 * token from RtcEngineManager for the target role and renew it before calling setClientRole when
 * it is not empty. leaveChannel clears StatusManager unless RtcEngineManager reports a platform
 * switch, and the RtcInfo join likewise keeps the mute flags during a switch.
 */
package com.elronor.wego_core.manager.rtc.controller.agora;

import android.app.Application;

import com.lanvovo.core.event.CoreManager;
import com.qualerix.jni.JniUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;
import com.elronor.wego_core.im.bean.init.RtcInfo;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.elronor.wego_core.manager.room.IMNetEaseManager;
import com.elronor.wego_core.manager.rtc.bean.RtcRole;
import com.elronor.wego_core.manager.rtc.controller.BaseRtcEngine;
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager;
import com.elronor.wego_core.manager.rtc.controller.StatusManager;
import com.elronor.wego_core.manager.rtc.handler.AgoraEngineEventHandler;
import com.elronor.wego_core.lorrador.bean.RtcChannelInfo;
import com.elronor.wego_framework.constants.GlobalConfig;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

public class AgoraRtcEngine extends BaseRtcEngine {

    public static final String TAG = "room_log--->Agora";
    /**
     * Created once, on the first initRtcEngine call, and given to the SDK config so SDK callbacks
     * reach this handler.
     */
    private AgoraEngineEventHandler engineEventHandler;
    /**
     * Null until RtcEngine.create succeeds; each public method checks it first and falls back to a
     * default such as -1, 0 or true.
     */
    protected RtcEngine mRtcEngine;
    public static final String AgoraApiLogFileName = "agoraapi";
    public static final String AgoraRtcLogFileName = "agora-rtc";
    /**
     * Resolves to "agora-rtc.log", the file name that getLogFilePath appends to the log directory.
     */
    public static final String LOG_FILE_NAME = AgoraRtcLogFileName + ".log";
    /**
     * Built lazily by getRoleOptions and passed only when switching to the audience role.
     */
    private ClientRoleOptions roleOptions;

    /**
     * volatile so that another thread never sees a partly built instance through the unlocked
     * first check in get().
     */
    private static volatile AgoraRtcEngine sEngineManager;

    private AgoraRtcEngine() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static AgoraRtcEngine get() {
        if (sEngineManager == null) {
            synchronized (AgoraRtcEngine.class) {
                if (sEngineManager == null) {
                    sEngineManager = new AgoraRtcEngine();
                }
            }
        }
        return sEngineManager;
    }

    /**
     * Asks RtcEngineManager for the RtcInfo of the broadcaster role (true) or audience role
     * (false); null info gives a null token, which callers treat like an empty one and switch role
     * without renewing.
     */
    private String getToken(boolean isClienRoleBroadcaster) {
        RtcInfo rtcInfo = RtcEngineManager.get().getRtcInfo(isClienRoleBroadcaster);
        return rtcInfo == null ? null : rtcInfo.getToken();
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustRecordingSignalVolume(volume);
        }
    }

    @Override
    public int enableSpeakerphone(boolean on) {
        // Returns -1 when the engine has not been created, otherwise the SDK result, where 0 means
        // success.
        return mRtcEngine != null ? mRtcEngine.setEnableSpeakerphone(on) : -1;
    }

    @Override
    public long getAudioMixingDuration() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingDuration();
        }
        return 0;
    }

    @Override
    public String getLogFilePath() {
        // For example, a log directory "/x/log" gives "/x/log/agora-rtc.log"; initRtcEngine passes
        // this path to the SDK log config.
        return StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + "/" + LOG_FILE_NAME;
    }

    public ClientRoleOptions getRoleOptions() {
        if (roleOptions == null) {
            roleOptions = new ClientRoleOptions();
            // Low-latency audience mode; it applies only to the audience-role switches, which all
            // pass these options.
            roleOptions.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY;
        }
        return roleOptions;
    }

    @Override
    public void initRtcEngine() {
        // The null check makes repeated calls harmless, which matters because both joinChannel
        // overloads call this on every join.
        if (mRtcEngine == null) {
            try {
                if (engineEventHandler == null) {
                    engineEventHandler = new AgoraEngineEventHandler();
                }
                Application mContext = GlobalConfig.getAppContext();
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = mContext;
                // The app id comes from the native JniUtils helper using the application context.
                config.mAppId = JniUtils.getAgoraKey(mContext);
                config.mEventHandler = engineEventHandler;
                //开启日志文件
                RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
                logConfig.filePath = getLogFilePath();
                // Caps the SDK log file at 4096 KB.
                logConfig.fileSizeInKB = 1024 * 4;
                config.mLogConfig = logConfig;
                // If create or any setup call below throws, the catch only logs; when create
                // itself failed the field stays null, so joinChannel returns false and the other
                // methods no-op.
                mRtcEngine = RtcEngine.create(config);
                // Reports speaker volumes every 1200 ms with smoothing factor 3 and without local
                // voice-activity detection.
                mRtcEngine.enableAudioVolumeIndication(1200, 3, false);
                // The live-broadcasting profile is what gives meaning to the audience and
                // broadcaster client roles used throughout this class.
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            } catch (Exception e) {
                LogUtil.i(TAG, "initRtcEngine --> need to check rtc sdk init fatal error = " + e.getMessage());
            }
        }
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        if (mRtcEngine != null) {
            return mRtcEngine.isSpeakerphoneEnabled();
        }
        // With no engine this reports true, matching the speakerphone default route set in
        // initRtcEngine.
        return true;
    }

    @Override
    public boolean joinChannel(RtcChannelInfo channelInfo) {
        LogUtil.i(TAG, "joinChannel >>");
        boolean isSuccess = false;
        initRtcEngine();
        if (mRtcEngine != null) {
            // Audio only: video is turned off before joining and dual-stream mode is enabled.
            mRtcEngine.disableVideo();
            mRtcEngine.enableDualStreamMode(true);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // Every join starts as audience. Players (isLorradorPlayer) are recorded as non-audience
            // in StatusManager, but the engine role is still audience here.
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            StatusManager.init(true);
            StatusManager.setAudienceRole(!channelInfo.isLorradorPlayer());
            mRtcEngine.setAudioProfile(3, Constants.AUDIO_SCENARIO_DEFAULT);
            // The SDK takes an int uid, so the long uid held by StatusManager is narrowed by the
            // cast; the token comes from the channel's own RtcInfo, not from getToken.
            int status = mRtcEngine.joinChannel(channelInfo.getRtcInfo().getToken(), channelInfo.getChannelId(), null, (int) StatusManager.getUid());
            LogUtil.i(TAG, "joinChannel ---> status = " + status);
            // The SDK returns 0 when the join request is accepted, so any other status makes this
            // overload return false.
            isSuccess = status == 0;
        }
        return isSuccess;
    }

    @Override
    public void leaveChannel() {
        if (mRtcEngine != null) {
            int status = mRtcEngine.leaveChannel();
            LogUtil.i(TAG, "leaveChannel ---> logoutRoom = " + status);
        }
        // During a platform switch StatusManager keeps its state, and the RtcInfo joinChannel also
        // skips resetting the mute flags then, so state carries across the switch.
        if (!RtcEngineManager.get().isSwitchRtcPlatform()) {
            StatusManager.destroy();
        }
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        int result = -1;
        if (mRtcEngine != null) {
            result = mRtcEngine.muteLocalAudioStream(mute);
            // StatusManager is updated only on success so that it keeps matching the engine's
            // actual mute state.
            if (result == 0) {
                StatusManager.setMute(mute);
            }
        }
        return result;
    }

    @Override
    public void pauseAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.pauseAudioMixing();
        }
    }

    @Override
    public void playEffects(SoundEffectsInfo soundEffectsInfo) {
        // Both the engine and its audio effect manager must exist, otherwise the effect is
        // silently skipped.
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            // Plays once (loop count 0) at normal pitch 1, centred pan 0 and gain 100, from
            // position 0; the publish flag decides whether remote users also hear it.
            int result = mRtcEngine.getAudioEffectManager().playEffect(
                    soundEffectsInfo.getEffectsId(),
                    soundEffectsInfo.getAssertsPath(),
                    0,
                    1,
                    0,
                    100,
                    soundEffectsInfo.getPublish(),
                    0);
            LogUtil.d(TAG, "playEffect ---> soundId = " + soundEffectsInfo.getEffectsId() + " ---> filePath = " + soundEffectsInfo.getAssertsPath() + " ---> result = " + result);
        }
    }

    @Override
    public void renewToken(String token) {
        // The logged result stays -1 when no engine exists.
        int result = -1;
        if (mRtcEngine != null) {
            result = mRtcEngine.renewToken(token);
        }
        LogUtil.i(TAG, "renewToken ---> result = " + result);
    }

    @Override
    public void resumeAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.resumeAudioMixing();
        }
    }

    @Override
    public int setAudioMixingPosition(int posMs) {
        // Returns -1 without an engine, otherwise the SDK result for the seek.
        return mRtcEngine != null ?
                mRtcEngine.setAudioMixingPosition(posMs)
                : -1;
    }

    @Override
    public int setBeMutedByRemoter(int muteType, boolean mute) {
        // muteType 1 mutes only the local stream and keeps the role; any other value mutes by role
        // change: mute=true moves to audience using the audience token, mute=false moves to
        // broadcaster using the broadcaster token. Example: type 0, mute=true, non-empty token:
        // renewToken, then setClientRole(audience) returns 0, so StatusManager.setMute(true).
        LogUtil.i(TAG, "ARTC setBeMutedByRemoter(type = " + muteType + ", mute = " + mute + ")");
        int result = -1;
        if (mRtcEngine != null) {
            if (muteType == 1) {
                result = mRtcEngine.muteLocalAudioStream(mute);
            } else {
                if (mute) {
                    String token = getToken(false);
                    // When StringUtils.isEmpty(token) is true the role is switched without renewing the token.
                    // Otherwise the token is renewed first. The renew result is only logged, and
                    // the method result is the setClientRole result.
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setBeMutedByRemoter ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setBeMutedByRemoter ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType + "; renewToken = " + renewToken);
                    }
                } else {
                    // The broadcaster switch passes no role options, since the low-latency option
                    // applies only to audiences.
                    String token = getToken(true);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setBeMutedByRemoter ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setBeMutedByRemoter ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType + "; renewToken = " + renewToken);
                    }
                }
            }
            //true：静音，false：不静音
            LogUtil.i(TAG, "setBeMutedByRemoter ---> mute（true：静音，false：不静音） = " + mute + " ---> result = " + result);
            // Mirrors the mute state only when the chosen mute path succeeded, whichever branch
            // was taken.
            if (result == 0) {
                StatusManager.setMute(mute);
            }
        }
        return result;
    }

    /**
     * Same branching as setBeMutedByRemoter, differing only in log text; setRole calls this with
     * (1, true) to mute a broadcaster's stream.
     */
    @Override
    public int setMute(int muteType, boolean mute) {
        LogUtil.i(TAG, "ARTC setMute(type = " + muteType + ", mute = " + mute + ")");
        int result = -1;
        if (mRtcEngine != null) {
            if (muteType == 1) {
                result = mRtcEngine.muteLocalAudioStream(mute);
            } else {
                if (mute) {
                    String token = getToken(false);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setMute ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setMute ---> role = CLIENT_ROLE_AUDIENCE; type :  " + muteType + "; renewToken = " + renewToken);
                    }
                } else {
                    String token = getToken(true);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setMute ---> role = CLIENT_ROLE_BROADCASTER; type :  " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setMute ---> role = CLIENT_ROLE_BROADCASTER; type :  " + muteType + "; renewToken = " + renewToken);
                    }
                }
            }
            //true：静音，false：不静音
            LogUtil.i(TAG, "setMute ---> mute（true：静音，false：不静音） = " + mute + " ---> result = " + result);
            if (result == 0) {
                StatusManager.setMute(mute);
            }
        }
        return result;
    }

    @Override
    public void setRemoteMute(boolean mute) {
        LogUtil.i(TAG, "ARTC setRemoteMute ---> mute = " + mute);
        if (mRtcEngine != null) {
            // Stops or resumes playback of every remote user's audio without touching the local
            // stream.
            int result = mRtcEngine.muteAllRemoteAudioStreams(mute);
            LogUtil.i(TAG, "setRemoteMute ---> mute = " + mute + " ---> result = " + result);
            if (result == 0) {
                StatusManager.setRemoteMute(mute);
            } else {
                // A failure leaves StatusManager's remote-mute flag unchanged and is logged under
                // its own tag.
                LogUtil.i("setRemoteMute", "mute = " + mute + "  result = " + result);
            }
        }
    }

    @Override
    public void setRole(int muteType, RtcRole role) {
        if (mRtcEngine != null) {
            int result = -1;
            if (role.getAgoraRole() == Constants.CLIENT_ROLE_BROADCASTER && IMNetEaseManager.get().isImRoomConnection() && AvRoomDataManager.get().isOwnerOnMic()) {
                // Marked non-audience before any SDK call, so the flag is already false even if
                // the role switch below fails.
                StatusManager.setAudienceRole(false);
                if (StatusManager.isMute()) {
                    // Muted with type 0: a muted mic user stays in the audience engine role, which
                    // is how mute by role is shown to the SDK.
                    if (muteType == 0) {
                        String token = getToken(false);
                        if (StringUtils.isEmpty(token)) {
                            result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                            LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; isMute, type : " + muteType);
                        } else {
                            int renewToken = mRtcEngine.renewToken(token);
                            result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                            LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; isMute, renewToken = " + renewToken + "; type : " + muteType);
                        }
                    } else if (muteType == 1) {
                        String token = getToken(true);
                        if (StringUtils.isEmpty(token)) {
                            result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        } else {
                            int renewToken = mRtcEngine.renewToken(token);
                            result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                            LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_BROADCASTER; isMute, renewToken = " + renewToken + "; type : " + muteType);
                        }
                        // If muting fails, fall back to the audience role and report failure
                        if (setMute(1, true) != 0) {
                            // Result is forced to -1 whatever the audience fallback returns, so
                            // the log shows the failed mute.
                            result = -1;
                            String token1 = getToken(false);
                            if (StringUtils.isEmpty(token1)) {
                                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                                LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_BROADCASTER; isMute, type : " + muteType);
                            } else {
                                int renewToken1 = mRtcEngine.renewToken(token1);
                                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                                LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_BROADCASTER; isMute, type : " + muteType + "; renewToken = " + renewToken1);
                            }

                        }
                    }
                } else {
                    String token = getToken(true);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_BROADCASTER; type :  " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_BROADCASTER; type :  " + muteType + "; renewToken = " + renewToken);
                    }
                }
            } else {
                // In an audio room any non-broadcaster request ends in the audience role, owners
                // included.
                if (AvRoomDataManager.get().isAudioRoom()) {
                    LogUtil.d(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE");
                    StatusManager.setAudienceRole(true);
                    String token = getToken(false);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; isAudioRoom, type : " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; isAudioRoom, type : " + muteType + "; renewToken = " + renewToken);
                    }
                } else if (AvRoomDataManager.get().isRoomOwner()) {
                    // An owner outside an audio room keeps the current engine role and
                    // StatusManager flags; result stays -1 in the log.
                    LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE, isRoomOwner.");
                } else {
                    LogUtil.d(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE");
                    StatusManager.setAudienceRole(true);
                    String token = getToken(false);
                    if (StringUtils.isEmpty(token)) {
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; type : " + muteType);
                    } else {
                        int renewToken = mRtcEngine.renewToken(token);
                        result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, getRoleOptions());
                        LogUtil.i(TAG, "setRole ---> role = CLIENT_ROLE_AUDIENCE; type : " + muteType + "; renewToken = " + renewToken);
                    }
                }
            }
            LogUtil.i(TAG, "setRole ---> role = " + role + " ---> result = " + result + " ---> isAudienceRole = " + StatusManager.isAudienceRole());
        }
    }

    @Override
    public int startAudioMixing(String filePath) {
        if (mRtcEngine != null) {
            // Stopping first ensures a new file replaces any track already mixing.
            mRtcEngine.stopAudioMixing();
            try {
                // loopback false lets remote users hear the track too; cycle 1 plays it once from
                // position 0.
                return mRtcEngine.startAudioMixing(filePath, false, 1, 0);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public void stopAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
    }

    @Override
    public int switchAudioState() {
        if (mRtcEngine != null) {
            // Toggles local audio off and on to restart capture; only the re-enable result is
            // returned, and the disable result is discarded.
            mRtcEngine.enableLocalAudio(false);
            return mRtcEngine.enableLocalAudio(true);
        }
        return -1;
    }

    @Override
    public boolean joinChannel(RtcInfo mRtcInfo, RoomInfo mRoomInfo) {
        LogUtil.i(TAG, "joinChannel >>");
        boolean isSuccess = false;
        initRtcEngine();
        // The uid of the signed-in user is stored before joining because the join call below reads
        // it back from StatusManager.
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        StatusManager.setUid(uid);
        // Outside a platform switch every join starts unmuted, with remote audio on and as
        // audience; during a switch the previous mute state is kept.
        if (!RtcEngineManager.get().isSwitchRtcPlatform()) {
            // 每次进来都要设为false
            StatusManager.setMute(false);
            StatusManager.setRemoteMute(false);
            if (mRtcEngine != null) {
                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
        }
        if (mRtcEngine != null) {
            mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, 3);
            // The channel name is the room id as text, so room id 12345 joins channel "12345"; the
            // token is the one passed in, not one from getToken.
            int status = mRtcEngine.joinChannel(mRtcInfo.getToken(), String.valueOf(mRoomInfo.getRoomId()), null, (int) StatusManager.getUid());
            LogUtil.i(TAG, "joinChannel ---> status = " + status);
            isSuccess = status == 0;
        }
        return isSuccess;
    }
}
