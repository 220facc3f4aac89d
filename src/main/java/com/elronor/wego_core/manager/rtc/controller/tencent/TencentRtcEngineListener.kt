/*
 * Receives Tencent TRTC engine callbacks and turns two of them into app actions, while the rest
 * only write a log line under one shared tag. A successful room entry goes to the IM manager when
 * a room is already tracked, and otherwise is broadcast as a channel-join event. Volume reports
 * are narrowed to unmuted mic-queue members and re-sent as a volume event. The listener keeps no
 * state of its own and reads the room data singleton on each call.
 */
package com.elronor.wego_core.manager.rtc.controller.tencent

import android.os.Bundle
import com.drake.channel.sendEvent
import com.qualerix.library_utils.log.LogUtil
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.event.RtcChannelEvent
import com.elronor.wego_core.manager.rtc.event.RtcVolumeEvent

class TencentRtcEngineListener : TRTCCloudListener() {

    override fun onEnterRoom(elapsed: Long) {
        LogUtil.i("room_log--->Tencent", "onEnterRoom($elapsed: Long) :$elapsed")
        // A negative value is an error code, not an elapsed time; the join did not succeed.
        if (elapsed < 0) {
            return
        }

        // Which path runs depends on whether the room data singleton already holds room info when
        // the callback arrives; if it does not, the elapsed milliseconds, as text, fill the
        // event's channel field.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            IMNetEaseManager.get().joinChannelSuccess()
        } else {
            sendEvent(RtcChannelEvent.init(elapsed.toString()), null)
        }
    }

    /**
     * Exit is only logged; no room state is cleared here.
     */
    override fun onExitRoom(reason: Int) {
        LogUtil.i("room_log--->Tencent", "onExitRoom($reason: Int)")
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        LogUtil.d("room_log--->Tencent", "onRemoteUserEnterRoom($userId: String?)")
    }

    override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
        LogUtil.d("room_log--->Tencent", "onRemoteUserLeaveRoom($userId: String?, $reason: Int)")
    }

    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        LogUtil.d("room_log--->Tencent", "onSwitchRole($errCode: Int, $errMsg: String?)")
    }

    override fun onSwitchRoom(errCode: Int, errMsg: String?) {
        LogUtil.i("room_log--->Tencent", "onSwitchRoom($errCode: Int, $errMsg: String?)")
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        LogUtil.d("room_log--->Tencent", "onSendFirstLocalVideoFrame($streamType: Int)")
    }

    override fun onSendFirstLocalAudioFrame() {
        LogUtil.d("room_log--->Tencent", "onSendFirstLocalAudioFrame()")
    }

    override fun onFirstVideoFrame(
        userId: String?,
        streamType: Int,
        width: Int,
        height: Int
    ) {
        LogUtil.d(
            "room_log--->Tencent",
            "onFirstVideoFrame($userId: String?, $streamType: Int, $width: Int, $height)"
        )
    }

    override fun onFirstAudioFrame(userId: String?) {
        LogUtil.d("room_log--->Tencent", "onFirstAudioFrame($userId: String?)")
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        if (!userVolumes.isNullOrEmpty()) {
            // The sequence is lazy, so each entry passes the volume check before the second filter
            // overwrites its volume; with levels 0 and 30 from two users, only the second goes on
            // to the queue lookup.
            userVolumes.asSequence().filter {
                it.volume > 0
            }.filter {
                // Keeps only unmuted mic-queue members; the volume field is reused to carry the mic position
                AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByAccount(it.userId)?.let { queue ->
                        it.volume = queue.micInfo.position
                        // The position is written before the mute test, so a muted queue member
                        // also has its volume replaced even though it is then dropped; an account
                        // not in the queue yields false.
                        queue.chatRoomMember != null && !queue.micInfo.isMicMute
                    } ?: false
            }.toList().apply {
                // An empty result sends nothing, so receivers only get lists with at least one
                // speaker.
                if (isNotEmpty()) {
                    sendEvent(RtcVolumeEvent.create(this), null)
                }
            }
        }
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        LogUtil.d("room_log--->Tencent", "onUserAudioAvailable($userId: String?, $available: Boolean)")
    }

    /**
     * Errors are only logged; nothing here leaves the room or retries.
     */
    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        LogUtil.e(
            "room_log--->Tencent",
            "onError($errCode: Int, $errMsg: String?, $extraInfo: Bundle?)"
        )
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        LogUtil.w(
            "room_log--->Tencent",
            "onWarning($warningCode: Int, $warningMsg: String?, $extraInfo: Bundle?)"
        )
    }

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        LogUtil.d("room_log--->Tencent", "onAudioRouteChanged($newRoute: Int, $oldRoute: Int)")
    }

}
