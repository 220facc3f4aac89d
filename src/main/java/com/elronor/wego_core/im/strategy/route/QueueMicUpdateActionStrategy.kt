/*
 * Applies a mic seat state notice. The parsed RoomMicInfo replaces the micInfo of the seat at its
 * position. When isOwner accepts the seated account, the RTC role then follows that seat's mute
 * flag. Finally, micQueueStateChanged tells the UI which position to redraw.
 */
package com.elronor.wego_core.im.strategy.route

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.frame.micro.RoomMicInfo
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.bean.RtcRole
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["QueueMicUpdateNotice"], printLog = true)
class QueueMicUpdateActionStrategy : ImStrategy() {
    public override fun direct(route: String, roomId: String, reqData: Json) {

        // 获取当前房间物理坑位数据
        val factroy = AvRoomDataManager.get()

        // 处理麦位状态变化逻辑
        val value = if (reqData.has("mic_info")) reqData.str("mic_info") else null
        // A missing, empty or unparsable mic_info ends the handler after a log line.
        val fromJson = if (value == null || value.isEmpty()) null else (MoshiKit.fromJson<RoomMicInfo>(RoomMicInfo::class.java, value))
        if (fromJson == null) {
            LogUtil.i("room_log--->IM", "roomQueueMicUpdate fromJson micInfo = null")
            return
        }

        // 根据麦位 position 匹配更新 value
        var micPosition = fromJson.position
        // A position not already in the seat map is ignored, so this notice never adds seats.
        val roomQueueInfo = factroy.mMicQueueMemberMap[micPosition]
        if (roomQueueInfo == null) {
            LogUtil.i("room_log--->IM", "roomQueueMicUpdate roomQueueInfo = null")
            return
        }
        roomQueueInfo.micInfo = fromJson

        // 设置音频角色：麦主 = 正常音频发布订阅 || 听众 = 仅接收语音不发布
        if (factroy.isOwner(roomQueueInfo.chatRoomMember?.account ?: 0L)) {
            RtcEngineManager.get().setRole(
                0,
                if (roomQueueInfo.micInfo.isMicMute) RtcRole.audience else RtcRole.anchor
            )
        }

        // 通知 UI线程 刷新麦位
        sendEvent(RoomEvent.micQueueStateChanged(micPosition), null)

    }
}
