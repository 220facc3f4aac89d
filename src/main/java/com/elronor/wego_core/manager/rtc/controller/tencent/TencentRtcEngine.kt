/*
 * Adapts the TRTC SDK to the BaseRtcEngine contract for voice rooms. It covers entering and
 * leaving rooms, microphone and speaker control, anchor/audience role changes, background music
 * mixing and short sound effects. One lazily created instance sets up SDK logging in its init
 * block, and the shared TRTCCloud is built lazily with the listener and network QoS attached.
 * Join, mute, role and leave calls copy their outcome into StatusManager's shared flags (uid,
 * isMute, isRemoteMute, isAudienceRole) for other code to read. Every music-mixing call addresses
 * the same fixed music id, and a per-start observer keeps the current file path and progress and
 * posts playback events.
 */
package com.elronor.wego_core.manager.rtc.controller.tencent

import com.drake.channel.sendTag
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam
import com.tencent.liteav.audio.TXAudioEffectManager.TXMusicPlayObserver
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.SoundEffectsInfo
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.bean.RtcRole
import com.elronor.wego_core.manager.rtc.controller.BaseRtcEngine
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.manager.rtc.controller.StatusManager
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.player.event.MusicStateEvent
import com.elronor.wego_core.lorrador.bean.RtcChannelInfo
import com.elronor.wego_framework.constants.GlobalConfig
import com.drake.channel.sendEvent
import kotlin.LazyThreadSafetyMode

class TencentRtcEngine : BaseRtcEngine() {

    companion object {
        const val TAG = "room_log--->Tencent"

        private const val currentMusicId = 152

        /**
         * Kotlin's default lazy is synchronized, so the process gets one engine. The init block
         * runs on first access, so the SDK log settings are in place before anything in this class
         * touches the cloud.
         */
        @JvmStatic
        val instance: TencentRtcEngine by lazy {
            TencentRtcEngine()
        }

        const val LOG_FILE_NAME = "tencent_rtc_log"
    }

    /**
     * One listener object is shared by the lazy cloud and both joinChannel overloads, so each
     * setListener call registers the same instance.
     */
    private val engineListener by lazy(LazyThreadSafetyMode.NONE) { TencentRtcEngineListener() }

    /**
     * Builds the enter-room parameters. channelId is narrowed with toInt, which keeps only the low
     * 32 bits, so 2147483648 becomes -2147483648. The uid is sent as its decimal string, and the
     * token and privateMapKey come straight from rtcInfo.
     */
    private fun createTRTCParams(
        uid: Long, channelId: Long, rtcInfo: RtcInfo, role: Int
    ): TRTCCloudDef.TRTCParams {
        return TRTCCloudDef.TRTCParams().apply {
            sdkAppId = 0 // TRTC SDK app id
            userId = uid.toString()
            roomId = channelId.toInt()
            userSig = rtcInfo.token
            this.role = role
            privateMapKey = rtcInfo.privateMapKey
        }
    }

    /**
     * Runs when the instance is first read. These are static TRTCCloud settings, so they take
     * effect before _tencentCloud creates the shared SDK object.
     */
    init {
        // The log storage directory and LOG_FILE_NAME are joined with no separator, and the result
        // is handed to setLogDirPath as a directory.
        val logPath = getLogFilePath()
        TRTCCloud.setLogDirPath(logPath)
        TRTCCloud.setConsoleEnabled(false) //log 打印开关 false 后不打印
        TRTCCloud.setLogCompressEnabled(true) //true 压缩日志 否则不压缩
        TRTCCloud.setLogLevel(TRTCCloudDef.TRTC_LOG_LEVEL_INFO) //设置日志输出等级
    }

    /**
     * The first access from any method except joinChannel creates the SDK singleton here, attaches
     * engineListener and sets the smooth QoS preference.
     */
    private val _tencentCloud by lazy(LazyThreadSafetyMode.NONE) {
        TRTCCloud.sharedInstance(GlobalConfig.appContext).also { cloud ->
            cloud.setListener(engineListener)
            cloud.setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam().apply {
                preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
                controlMode = 1
            })
        }
    }

    /**
     * Built once and reused by both join overloads: a volume report every 1200 ms, with voice
     * activity detection on and spectrum calculation off.
     */
    private val _trtcAudioVolumeEvaluateParams by lazy(LazyThreadSafetyMode.NONE) {
        TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
            interval = 1200
            enableVadDetection = true
            enableSpectrumCalculation = false
        }
    }

    override fun getLogFilePath(): String? {
        val filePath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + LOG_FILE_NAME
        return filePath
    }

    /**
     * The flag is stored before the route changes, so isSpeakerphoneEnabled reports the last
     * request. The method returns 0 whatever the SDK does.
     */
    override fun enableSpeakerphone(enabled: Boolean): Int {
        isSpeakerphoneEnabled = enabled
        _tencentCloud.setAudioRoute(
            if (enabled)
                TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER
            else TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE
        )//设置音频路由（听筒、扬声器等）
        LogUtil.i(TAG, "enableSpeakerphone --> enabled : $enabled")
        return 0
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return isSpeakerphoneEnabled
    }

    /**
     * Only starts local capture; it does not toggle anything, so calling it twice leaves audio on.
     */
    override fun switchAudioState(): Int {
        _tencentCloud.startLocalAudio(1)
        return 0
    }

    /**
     * Stores the uid first because the params and the log line both read it. StatusManager.init is
     * skipped during a platform switch so the state carries over. The cloud comes from
     * sharedInstance and the listener is set here, so joining does not depend on _tencentCloud
     * having run. Returns true without waiting for the SDK's enter result.
     */
    override fun joinChannel(rtcInfo: RtcInfo, curRoomInfo: RoomInfo): Boolean {
        LogUtil.i(TAG, "joinChannel >>")
        StatusManager.uid = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        if (!RtcEngineManager.get().isSwitchRtcPlatform()) {
            StatusManager.init()
        }
        val room = TRTCCloud.sharedInstance(GlobalConfig.appContext)
        val params = createTRTCParams(
            StatusManager.uid, curRoomInfo.roomId, rtcInfo, TRTCCloudDef.TRTCRoleAudience
        )
        room.setListener(engineListener)
        room.enterRoom(params, 3)
        room.enableAudioVolumeEvaluation(true, _trtcAudioVolumeEvaluateParams)
        // Everyone enters as audience, and anyone other than the room owner also has local audio
        // muted.
        if (!AvRoomDataManager.get().isRoomOwner()) room.muteLocalAudio(true)
        LogUtil.i(
            TAG,
            "joinChannel ---> joinChannel channelId: ${curRoomInfo.roomId}, uid: ${StatusManager.uid}, sdk-version: ${TRTCCloud.getSDKVersion()}"
        )
        return true
    }

    /**
     * Alternative entry driven by RtcChannelInfo. The role is anchor when isLorradorPlayer is set
     * and audience otherwise.
     */
    override fun joinChannel(rtcChannelInfo: RtcChannelInfo): Boolean {
        LogUtil.i(TAG, "joinChannel >>")
        val channelName = rtcChannelInfo.channelId
        // An empty channelId returns false before any SDK call. A non-empty id goes through
        // toLong, so a non-numeric id throws NumberFormatException.
        if (channelName.isEmpty())
            return false
        val uid = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        val room = TRTCCloud.sharedInstance(GlobalConfig.appContext)
        val params = createTRTCParams(
            uid,
            channelName.toLong(),
            rtcChannelInfo.rtcInfo,
            if (rtcChannelInfo.isLorradorPlayer) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        )
        room.setListener(engineListener)
        room.enterRoom(params, 3)
        room.enableAudioVolumeEvaluation(true, _trtcAudioVolumeEvaluateParams)

        // StatusManager is reinitialised after enterRoom, and then the audience flag is set from
        // the chosen role.
        StatusManager.init(true)
        StatusManager.isAudienceRole = !rtcChannelInfo.isLorradorPlayer
        //作为主播进房时默认闭麦
        if (rtcChannelInfo.isLorradorPlayer)
            // Type 0 takes the branch that both mutes and stops capture, so an anchor starts with
            // the microphone fully off.
            setMute(0, true)
        LogUtil.i(
            TAG,
            "joinChannel ---> joinChannel channelId: $channelName, uid: $uid, sdk-version: ${TRTCCloud.getSDKVersion()}"
        )
        return true
    }

    /**
     * Capture stops before the room is exited. During a platform switch, StatusManager state and
     * the speaker flag are left alone for the next engine. Otherwise they are destroyed, and the
     * speaker flag is reset to true.
     */
    override fun leaveChannel() {
        _tencentCloud.stopLocalAudio()
        _tencentCloud.exitRoom() // 离开房间
        LogUtil.i(TAG, "leaveChannel >> ")
        if (RtcEngineManager.get().isSwitchRtcPlatform()) {
            LogUtil.i(TAG, "leaveChannel >> isSwitchRtcPlatform == true")
        } else {
            LogUtil.i(TAG, "leaveChannel >> isSwitchRtcPlatform == false")
            //主动释放资源
            StatusManager.destroy()
            isSpeakerphoneEnabled = true
        }
    }

    /**
     * 调节音频采集信号音量
     * @param volume 音量大小
     */
    override fun adjustRecordingSignalVolume(volume: Int) {
        // The volume is passed to the SDK unchanged.
        _tencentCloud.audioCaptureVolume = volume
    }

    /**
     * 调节音频播放音量,本地调节音乐文件音量
     * @param volume 音量大小
     */
    override fun adjustAudioMixingVolume(volume: Int) {
        _tencentCloud.audioEffectManager.setAllMusicVolume(volume)
    }

    /**
     * Set only when onStart reports success and cleared on onComplete. getAudioMixingDuration
     * returns 0 while it is null.
     */
    private var audioMixingFilePath: String? = null

    /**
     * Last playback position in ms from onPlayProgress. It is reset to 0 when mixing starts, on
     * onStart and on onComplete.
     */
    private var curPtsMsDuration: Long = 0L

    /**
     * 开始播放混音文件
     * @param filePath 文件路径
     */
    override fun startAudioMixing(filePath: String?): Int {
        // A null or empty path returns -1 and changes nothing.
        if (filePath.isNullOrEmpty()) return -1
        // currentMusicId is fixed, so this track, its observer and the pause, resume, stop and
        // seek methods all address the same id. publish=true also sends the music to remote users.
        val audioMusicParam = AudioMusicParam(currentMusicId, filePath).apply {
            this.publish = true
            this.loopCount = 0
        }
        _tencentCloud.audioEffectManager.run {
            curPtsMsDuration = 0L
            setMusicObserver(currentMusicId, object : TXMusicPlayObserver {
                override fun onComplete(id: Int, errCode: Int) {
                    LogUtil.d(
                        TAG,
                        "startAudioMixing --> onComplete: id $id ; errCode : $errCode"
                    )
                    // The path and position are cleared whatever the outcome. Success posts the
                    // TAG_AGORA_MIXING tag, and any non-zero errCode stops the player core.
                    audioMixingFilePath = null
                    curPtsMsDuration = 0L
                    if (errCode == 0) {
                        sendTag("TAG_AGORA_MIXING")
                    } else {
                        CoreManager.getCore(IPlayerCore::class.java).stop()
                    }
                }

                override fun onPlayProgress(id: Int, curPtsMs: Long, durationMs: Long) {
                    // id: 音乐ID
                    // curPtsMs: 播放进度，单位：毫秒
                    // durationMs: 音乐文件总时长，单位：毫秒
                    curPtsMsDuration = curPtsMs
                    // Each progress tick posts the current and total ms to event subscribers.
                    sendEvent(MusicStateEvent.playMixMusicProgress(curPtsMs, durationMs), null)
                }

                override fun onStart(id: Int, errCode: Int) {
                    LogUtil.d(
                        TAG,
                        "startAudioMixing --> onStart: id $id ; errCode : $errCode"
                    )
                    curPtsMsDuration = 0L
                    if (errCode == 0) {
                        // The path is recorded only on a successful start, so a failed start
                        // leaves the duration lookup returning 0.
                        audioMixingFilePath = filePath
                    } else {
                        CoreManager.getCore(IPlayerCore::class.java).stop()
                    }
                }
            })
            startPlayMusic(audioMusicParam)
            if (curPtsMsDuration > 0) {
                seekMusicToPosInMS(currentMusicId, curPtsMsDuration.toInt())
            }
        }
        return 0
    }

    /**
     * 暂停播放音频文件
     */
    override fun pauseAudioMixing() {
        // Acts on the fixed mixing id. Pausing keeps audioMixingFilePath, so the duration is still
        // available.
        _tencentCloud.audioEffectManager.pausePlayMusic(currentMusicId)
    }

    /**
     * 恢复播放音频文件
     */
    override fun resumeAudioMixing() {
        _tencentCloud.audioEffectManager.resumePlayMusic(currentMusicId)
    }

    /**
     * Does not clear audioMixingFilePath or curPtsMsDuration itself; only the observer callbacks
     * do.
     */
    override fun stopAudioMixing() {
        _tencentCloud.audioEffectManager.stopPlayMusic(currentMusicId)
    }

    /**
     * 获取音频文件的时长，单位毫秒
     * @return 当前没有混音文件时返回 0
     */
    override fun getAudioMixingDuration(): Long {
        if (audioMixingFilePath.isNullOrEmpty()) {
            return 0
        }
        // The duration is looked up by file path, not by music id.
        return _tencentCloud.audioEffectManager.getMusicDurationInMS(audioMixingFilePath)
    }

    /**
     * 跳跃到指定位置
     * @param pos 音频位置
     */
    override fun setAudioMixingPosition(pos: Int): Int {
        // pos is in ms on the fixed mixing track. Always returns 0.
        _tencentCloud.audioEffectManager.seekMusicToPosInMS(currentMusicId, pos)
        return 0
    }

    /**
     * Effects use their own effectsId, so they play through the same audio effect manager
     * alongside the mixing track when the ids differ from currentMusicId. An empty path returns
     * silently, and the observer only logs.
     */
    override fun playEffects(soundEffectsInfo: SoundEffectsInfo) {
        if (soundEffectsInfo.filePath.isEmpty())
            return
        _tencentCloud.audioEffectManager.run {
            /**
             * effectId: Int 音效ID
             * path:     String 音效文件所在路径
             */
            val audioMusicParam = AudioMusicParam(
                soundEffectsInfo.effectsId, soundEffectsInfo.filePath
            ).apply {
                this.publish = soundEffectsInfo.publish //是否将音效推送到远端
                this.loopCount = 0 //循环播放次数
                this.isShortFile = true //短音效文件
                this.path = soundEffectsInfo.filePath
            }
            setMusicObserver(soundEffectsInfo.effectsId, object : TXMusicPlayObserver {
                override fun onComplete(id: Int, errCode: Int) {
                    LogUtil.d(TAG, "playEffects --> onComplete: id $id ; errCode : $errCode")

                }

                override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
                    LogUtil.d(
                        TAG,
                        "playEffects --> onPlayProgress: id $id ; curPtsMS : $curPtsMS ; durationMS : $durationMS"
                    )
                }

                override fun onStart(id: Int, errCode: Int) {
                    LogUtil.d(TAG, "playEffects --> onStart: id $id ; errCode : $errCode")
                }
            })

            startPlayMusic(audioMusicParam)
        }
    }

    /**
     * 停止或恢复向远端发送本地音频流。
     */
    override fun muteLocalAudioStream(mute: Boolean): Int {
        // Stops or resumes sending the stream but leaves capture running, unlike setMute with a
        // type other than 1.
        _tencentCloud.muteLocalAudio(mute)
        StatusManager.isMute = mute
        LogUtil.i(TAG, "muteLocalAudioStream --> mute : $mute ; isMute : $mute")
        return 0
    }

    /**
     * 静音或恢复所有远端音频
     */
    override fun setRemoteMute(isMute: Boolean) {
        // Silences playback of every remote user and mirrors the flag so other code can read the
        // current state.
        _tencentCloud.muteAllRemoteAudio(isMute)
        StatusManager.isRemoteMute = isMute //设置远端禁言状态
        LogUtil.i(TAG, "TRTC setRemoteMute >> mute : $isMute ; isRemoteMute : ${StatusManager.isRemoteMute}")
    }

    /**
     * 开关麦克风
     * @param type 类型：1 只静音本地音频，其他值同时停止或开启本地音频采集
     * @param mute true 禁音、false 不禁声
     * @return 0，表示成功
     */
    override fun setMute(type: Int, mute: Boolean): Int {
        // For example, setMute(1, true) only stops sending, while setMute(0, false) unmutes and
        // restarts capture.
        if (type == 1) {
            _tencentCloud.muteLocalAudio(mute)
        } else {
            if (mute) {
                //暂停推送和采集
                _tencentCloud.muteLocalAudio(true)
                _tencentCloud.stopLocalAudio()
            } else {
                _tencentCloud.muteLocalAudio(false)
                _tencentCloud.startLocalAudio(1)
            }
        }
        // The shared mute flag is updated for every type, including type 1.
        StatusManager.isMute = mute
        LogUtil.i(TAG, "setMute --> type : $type ; mute : $mute")
        return 0 //0，表示成功
    }

    /**
     * 开关麦克风，供房主操作上麦者禁言、取消禁言
     * @param type 类型：1 只静音本地音频，其他值同时停止或开启本地音频采集
     * @param mute true 禁音、false 不禁声
     * @return 0，表示成功
     */
    override fun setBeMutedByRemoter(type: Int, mute: Boolean): Int {
        // Same branching as setMute, including the capture stop for types other than 1; only the
        // log line differs.
        if (type == 1) {
            _tencentCloud.muteLocalAudio(mute)
        } else {
            if (mute) {
                //暂停推送和采集
                _tencentCloud.muteLocalAudio(true)
                _tencentCloud.stopLocalAudio()
            } else {
                _tencentCloud.muteLocalAudio(false)
                //开启本地音频的采集和上行
                _tencentCloud.startLocalAudio(1)
            }
        }
        StatusManager.isMute = mute
        LogUtil.i(TAG, "setBeMutedByRemoter --> type : $type ; mute : $mute")
        return 0 //0，表示成功
    }

    /**
     * 从观众到上麦者 或者 从上麦者到观众
     * @param rtcRole 目标角色，主播角色且满足上麦条件时切为上麦者，否则切为观众
     */
    override fun setRole(type: Int, rtcRole: RtcRole) {
        // Anchor is granted only when the IM room is connected and AvRoomDataManager reports
        // isOwnerOnMic. Every other case switches to audience. A missing rtcInfo passes a null
        // privateMapKey to switchRole.
        when (rtcRole.tencentRole) {
            TRTCCloudDef.TRTCRoleAnchor -> {
                if (IMNetEaseManager.get().isImRoomConnection() && AvRoomDataManager.get()
                        .isOwnerOnMic()
                ) {
                    StatusManager.isAudienceRole = false
                    val rtcInfo = RtcEngineManager.get().getRtcInfo(true)
                    _tencentCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor, rtcInfo?.privateMapKey)
                    LogUtil.i(
                        TAG,
                        "setRole isMute --> TRTCRoleAnchor >> type : $type ; rtcRole : $rtcRole ; isAudienceRole : ${StatusManager.isAudienceRole}"
                    )
                    //切换角色成功，走设置闭麦逻辑
                    if (setMute(type, StatusManager.isMute) != 0) {
                        //设置麦克风失败，切回观众
                        val rtcInfo = RtcEngineManager.get().getRtcInfo(false)
                        _tencentCloud.switchRole(TRTCCloudDef.TRTCRoleAudience, rtcInfo?.privateMapKey)
                        LogUtil.i(
                            TAG,
                            "setRole isMute --> TRTCRoleAnchor --> setMute >> type : $type ; rtcRole : $rtcRole ; isAudienceRole : ${StatusManager.isAudienceRole}"
                        )
                    }
                } else {
                    // A request for anchor that fails the check is downgraded to audience.
                    StatusManager.isAudienceRole = true
                    val rtcInfo = RtcEngineManager.get().getRtcInfo(false)
                    _tencentCloud.switchRole(TRTCCloudDef.TRTCRoleAudience, rtcInfo?.privateMapKey)
                    LogUtil.i(
                        TAG,
                        "setRole --> TRTCRoleAnchor --> setMute >> type : $type ; rtcRole : $rtcRole ; isAudienceRole : ${StatusManager.isAudienceRole}"
                    )
                }
            }

            else -> {
                // Any tencentRole other than anchor goes to audience with the audience
                // privateMapKey.
                StatusManager.isAudienceRole = true
                val rtcInfo = RtcEngineManager.get().getRtcInfo(false)
                val userSig = rtcInfo?.privateMapKey
                _tencentCloud.switchRole(TRTCCloudDef.TRTCRoleAudience, userSig)
                LogUtil.i(
                    TAG,
                    "setRole --> TRTCRoleAnchor --> setMute >> type : $type ; rtcRole : $rtcRole ; isAudienceRole : ${StatusManager.isAudienceRole}"
                )
            }
        }
    }
}
