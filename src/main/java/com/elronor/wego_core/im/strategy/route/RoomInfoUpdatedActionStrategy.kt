/*
 * Applies a room info update. The room_info payload is parsed into a RoomInfo and compared with
 * the room held by AvRoomDataManager before it replaces that room. A change in micNum inserts a
 * tip message, collapses the message channel and posts roomMicroCountChanged. RtcPlatformChanger
 * then receives both infos, the stored room is replaced, and roomInfoUpdate is posted last. The
 * comparisons must run before the assignment, since afterwards both sides would be the new info.
 */
package com.elronor.wego_core.im.strategy.route

import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.changer.RtcPlatformChanger
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["ChatRoomInfoUpdated"], printLog = true)
class RoomInfoUpdatedActionStrategy : ImStrategy() {
    public override fun direct(route: String, roomId: String, reqData: Json) {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no current room there is nothing to compare against, so the update is dropped
        // without parsing.
        if (currentRoomInfo == null) return  //房间信息为空 return

        //解析新的房间信息
        val newRoomInfo = if (reqData.has("room_info")) {
            val value = reqData.str("room_info")
            if (value == null || value.isEmpty()) null else (MoshiKit.fromJson<RoomInfo>(RoomInfo::class.java, value))
        } else null
        if (newRoomInfo == null) return //房间信息为空，解析出错 return

        // 检查麦位数是否变化
        checkMultiRoomSeatsCountChanged(currentRoomInfo, newRoomInfo)

        //直播间音视频平台切换
        RtcPlatformChanger.rtcPlatformChanged(currentRoomInfo, newRoomInfo)

        // 更新房间信息
        AvRoomDataManager.get().roomInfo = newRoomInfo
        LogUtil.i("room_log--->IM", AvRoomDataManager.get().roomInfo)

        // 通知 UI 刷新
        noticeRoomInfoUpdate(newRoomInfo)
    }

    private fun checkMultiRoomSeatsCountChanged(
        currentRoomInfo: RoomInfo,
        newDataInfo: RoomInfo
    ) {
        val currentMicroNum = currentRoomInfo.micNum
        val newMicroNum = newDataInfo.micNum
        // Only a changed seat count acts. For example, micNum 8 to 9 inserts the tip and posts the
        // event, while 8 to 8 returns at once.
        if (currentMicroNum == newMicroNum) return

        //多麦直播间切换麦模，立即插入切换提示消息
        IMNetEaseManager.get().addMessagesImmediately(buildMicroModelChangedImMessage(newMicroNum))

        //多麦直播间切换麦模，收起消息频道
        AvRoomDataManager.get().setRoomMsgChannelExpanded(false)

        //通知
        sendEvent(RoomEvent.roomMicroCountChanged(newDataInfo), null)
    }

    /**
     * 构建一个切麦模的IM
     */
    private fun buildMicroModelChangedImMessage(newMicroNum: Int): ChatRoomMessage? {
        // The tip text is the micro_model_changed_tip resource formatted with the new seat count.
        // It is built locally as a ChatRoomTip message, not received from IM.
        val tip = AppContextHolder.getString(R.string.micro_model_changed_tip, newMicroNum)
        val message = ChatRoomMessage()
        message.setRoute("ChatRoomTip")
        message.setContent(tip)
        return message
    }

    /**
     * 通知 UI 刷新房间信息
     */
    private fun noticeRoomInfoUpdate(newDataInfo: RoomInfo?) {
        sendEvent(RoomEvent.roomInfoUpdate(newDataInfo), null)
    }
}
