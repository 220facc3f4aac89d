/*
 * Switches the room's RTC push/pull platform when a room update carries a different audioChannel.
 * rtcPlatformChanged sets the switch flag on RtcEngineManager, leaves the current channel and then
 * asks IAuthCore for a new RTC key. The callback either sets up and joins the new platform through
 * joinNewPlatformChannel, or goes to quitCurrentRoom. quitCurrentRoom clears the flag, posts a
 * failure event and shows a toast.
 */
package com.elronor.wego_core.manager.rtc.changer

import com.blankj.utilcode.util.ToastUtils
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.drake.channel.sendEvent

/**
 * RTC平台切换类.
 */
data object RtcPlatformChanger {

    /**
     * 加入新的 RTC 平台频道进行推拉流.
     *
     * @param roomInfo 加入对应频道所需的房间信息.
     */
    private fun joinNewPlatformChannel(roomInfo: RoomInfo, rtcInfo: RtcInfo?) {
        LogUtil.w("room_log--->IM", "joinNewPlatformChannel --> roomId : ${roomInfo.roomId} ; audioChannel : ${roomInfo.audioChannel} ; rtcInfo : $rtcInfo")

        if (rtcInfo == null) {
            LogUtil.e("room_log--->IM", "joinNewPlatformChannel --> rtcInfo is null.")
            // A successful request with no RtcInfo is handled the same way as a failed request.
            quitCurrentRoom(roomInfo)
            return
        }

        // The engine platform comes from rtcInfo.rtcChannel, not roomInfo.audioChannel. It is set
        // before the info is stored and the join is made.
        RtcEngineManager.get().setPlatform(rtcInfo.rtcChannel)
        RtcEngineManager.get().putRtcInfo(rtcInfo)
        RtcEngineManager.get().joinChannel(rtcInfo, roomInfo)
    }

    /**
     * 退出当前的 RTC 频道.
     */
    private fun quitCurrentRoom(roomInfo: RoomInfo) {
        // 标记当前没有切换平台进行推拉流.
        RtcEngineManager.get().setSwitchRtcPlatform(false)
        // The failure event is posted with a null payload. The old channel was already left before
        // the key request, so this path joins nothing.
        sendEvent(RoomEvent.rtcPlatformSwitchFailed(), null)
        ToastUtils.showShort("switch rtc platform occur error, please try again.")
        LogUtil.w(
            "room_log--->IM",
            "quitCurrentRoom --> roomId : ${roomInfo.roomId} ; audioChannel : ${roomInfo.audioChannel}"
        )
    }

    /**
     * 检测 RTC 平台是否发生变化，如果发生变化，则进行推拉流平台的切换.
     */
    fun rtcPlatformChanged(currentRoomInfo: RoomInfo?, newRoomInfo: RoomInfo?) {
        if (currentRoomInfo == null || newRoomInfo == null) {
            LogUtil.i(
                "room_log--->IM",
                "checkRtcPlatformChanged --> currentRoomInfo: $currentRoomInfo ; newRoomInfo: $newRoomInfo."
            )
            return
        }

        // Only audioChannel is compared. Other room changes, or two null rooms, never start a
        // switch.
        if (currentRoomInfo.audioChannel == newRoomInfo.audioChannel) {
            LogUtil.i(
                "room_log--->IM",
                "checkRtcPlatformChanged --> do not changed, currentRoomInfo: $currentRoomInfo ; newRoomInfo: $newRoomInfo."
            )
            return
        }

        // 标记当前切换平台进行推拉流.
        RtcEngineManager.get().setSwitchRtcPlatform(true)

        // 先退出当前平台的频道，然后加入新平台的频道.
        RtcEngineManager.get().leaveChannel()

        // 平台发生了切换，需要重新获取 token ，重新加入频道.
        CoreManager.getCore(IAuthCore::class.java).requestRtcKey(
            newRoomInfo,
            object : HttpRequestCallBack<RtcInfo?>() {
                override fun onSuccess(msg: String, rtcInfo: RtcInfo?) {
                    joinNewPlatformChannel(newRoomInfo, rtcInfo)
                }

                override fun onFailure(code: Int, msg: String) {
                    // On failure the new room is passed, so the log shows the room that failed to
                    // switch.
                    quitCurrentRoom(newRoomInfo)
                }
            })
    }

}
