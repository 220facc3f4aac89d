/*
 * Receives callbacks from the Agora RTC engine and writes most of them to the log under one tag.
 * Token-expiry and token-request callbacks ask the auth core to renew the token. Audio-mixing
 * progress, one specific mixing state and speaker-volume reports are turned into app-wide events
 * through the channel library. Volume reports are matched against the room's mic queue before they
 * are published. A successful channel join goes to IMNetEaseManager when room info is already set,
 * and otherwise becomes an RtcChannelEvent.
 */
package com.elronor.wego_core.manager.rtc.handler

import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.event.RtcChannelEvent
import com.elronor.wego_core.manager.rtc.event.RtcVolumeEvent
import com.elronor.wego_core.player.event.MusicStateEvent
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

class AgoraEngineEventHandler : IRtcEngineEventHandler() {

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
        LogUtil.i("room_log--->Agora","onFirstRemoteAudioFrame --> uid = $uid --> elapsed = $elapsed")
    }

    override fun onFirstRemoteVideoFrame(uid:Int, width:Int, height:Int, elapsed:Int) {
        LogUtil.i("room_log--->Agora","onFirstRemoteVideoFrame --> uid = $uid --> width = $width --> height = $height --> elapsed = $elapsed")
    }

    override fun onFirstLocalVideoFramePublished(source:Constants.VideoSourceType,elapsed:Int){
        LogUtil.d("room_log--->Agora", "onFirstLocalVideoFramePublished --> elapsed = $elapsed")
    }

    override fun onFirstLocalAudioFramePublished(elapsed: Int) {
        LogUtil.d("room_log--->Agora", "onFirstLocalAudioFramePublished --> elapsed = $elapsed")
    }

    override fun onError(err : Int) {
        LogUtil.d("room_log--->Agora","onError ---> err = $err")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        LogUtil.i("room_log--->Agora","onUserOffline --> uid = $uid --> reason = $reason")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogUtil.i("room_log--->Agora","onUserJoined --> uid = $uid --> elapsed = $elapsed")
    }

    /**
     * Both this callback and onRequestToken renew the token: this one fires before the token
     * expires, and onRequestToken fires once the engine needs a new one.
     */
    override fun onTokenPrivilegeWillExpire(token: String?) {
        LogUtil.i("room_log--->Agora","onTokenPrivilegeWillExpire --> token = $token")
        //重新获取token
        CoreManager.getCore(IAuthCore::class.java).renewToken()
    }

    override fun onRequestToken() {
        LogUtil.i("room_log--->Agora","onRequestToken")
        //重新获取token
        CoreManager.getCore(IAuthCore::class.java).renewToken()
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        LogUtil.i("room_log--->Agora","onClientRoleChanged --> oldRole = $oldRole --> newRole = $newRole")
    }

    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
        LogUtil.i("room_log--->Agora","onClientRoleChangeFailed --> reason = $reason --> currentRole = $currentRole")
    }

    override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
        // Only this exact pair of state and reason codes broadcasts the tag, while every other
        // mixing state is only logged.
        if (state == 713 && reasonCode == 723) {
            sendTag("TAG_AGORA_MIXING")
        }
        LogUtil.d("room_log--->Agora", "onAudioMixingStateChanged --> state = $state ; reasonCode : $reasonCode")
    }

    //音频播放进度
    override fun onAudioMixingPositionChanged(position: Long) {
        // A progress event goes out on every position callback, with no throttling here, and the
        // position is passed on unchanged.
        sendEvent(MusicStateEvent.playMixMusicProgress (position), null)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // A null or empty speaker array produces no event.
        if (speakers.isNullOrEmpty()) return
        // Silent speakers are dropped first, so the second filter still sees each entry's real
        // volume before overwriting it; the Sequence runs both filters on one element before
        // moving to the next.
        val volumeInfoList = speakers.asSequence().filter { it.volume > 0 }.filter {
            // uid 0 stands for the local user
            val uid = if (it.uid == 0) CoreManager.getCore(IAuthCore::class.java).currentUid.toInt() else it.uid
            // The queue is looked up by the uid as a string, and speakers not found in the mic
            // queue are dropped.
            val roomQueueMemberInfoByAccount = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(uid.toString())
            if (roomQueueMemberInfoByAccount != null) {
                // The volume field is reused to carry the mic position, so RtcVolumeEvent
                // subscribers read a seat index from it rather than loudness; for example, a
                // speaker reported at volume 120 on position 3 leaves this filter with volume 3.
                it.volume = roomQueueMemberInfoByAccount.micInfo.position
                // A speaker is kept only when the seat has a chat-room member and its mic is not
                // muted.
                roomQueueMemberInfoByAccount.chatRoomMember != null && !roomQueueMemberInfoByAccount.micInfo.isMicMute
            } else {
                false
            }
        }.toList()
        // The event is sent only when at least one speaker passes both filters.
        if (volumeInfoList.isNotEmpty()) {
            sendEvent(RtcVolumeEvent.init(volumeInfoList), null)
        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        LogUtil.d("room_log--->Agora", "onAudioRouteChanged --> routing = $routing")
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        LogUtil.i("room_log--->Agora","onLocalAudioStateChanged ---> state = $state ---> error = $error")
    }

    /**
     * 远端用户/主播静音设置
     *
     * @param userID  用户ID
     * @param isMuted 是否静音，true:是，false:否
     */
    override fun onUserMuteAudio(userID: Int, isMuted: Boolean) {
        LogUtil.i("room_log--->Agora","onUserMuteAudio ---> uid = $userID ---> muted = $isMuted")
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogUtil.i("room_log--->Agora", "onJoinChannelSuccess ---> channel = $channel ---> uid = $uid ---> elapsed = $elapsed")
        // When room info is present, the join is handed to IMNetEaseManager; otherwise the channel
        // name is published as an RtcChannelEvent.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            IMNetEaseManager.get().joinChannelSuccess()
        } else {
            sendEvent(RtcChannelEvent.init(channel), null)
        }
    }
}
