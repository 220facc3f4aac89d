/*
 * Models one in-room event as an immutable value: a string type tag plus optional payload fields,
 * of which each kind fills only the few it needs. The companion's factories build the events; each
 * sets type and its own fields and leaves the rest at their defaults (account "", roomId "",
 * micPosition -2, flags false, other objects null). A receiver should branch on type first, since
 * a field's meaning depends on the kind and unused fields hold defaults, not always null. Being a
 * data class, two events with equal type and payload compare equal and can be copied with changed
 * fields.
 */
package com.elronor.wego_core.im.event.room

import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomQueueMsg
import com.elronor.wego_core.frame.bean.RoomResetInfo
import com.elronor.wego_core.im.bean.init.RefreshType
import com.elronor.wego_core.im.bean.level.UserUpgrade
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.im.bean.member.MemberKickedWrapper
import com.elronor.wego_core.im.bean.message.ChatRoomMessage

/**
 * 房间内事件
 */
data class RoomEvent(
    val type: String,
    val roomInfo: RoomInfo? = null,
    val account: String = "",
    val roomId: String? = "",
    val micPosition: Int = -2,
    val isSwitchMicroPosState: Boolean = false,
    val chatRoomMessage: ChatRoomMessage? = null,
    val roomQueueMsg: RoomQueueMsg? = null,
    val userUpgrade: UserUpgrade? = null,
    val memberKickedWrapper: MemberKickedWrapper? = null,
    val carVggUrl: String? = null,
    val pairList: List<Pair<Int, RefreshType>>? = null,
    val luckyGiftInfo: LuckyGiftInfo? = null,
    val roomResetInfo: RoomResetInfo? = null,
    val isMsgChannelExpanded: Boolean = false,
) {
    companion object {
        /**
         * 进房事件类型
         */
        const val ENTER_ROOM = "ENTER_ROOM"

        /**
         * 有效的用户进房事件类型
         */
        const val EFFECTIVELY_ENTER_ROOM = "EFFECTIVELY_ENTER_ROOM"

        /**
         * 进房关联请求都完成的事件类型
         */
        const val ENTER_ROOM_UNDONE = "ENTER_ROOM_UNDONE"

        /**
         * 重连成功时的通知
         */
        const val ROOM_RECONNECT = "ROOM_RECONNECT"

        /**
         * 退房事件类型
         */
        const val ROOM_EXIT_EVENT = "ROOM_EXIT_EVENT"

        /**
         * 上麦
         */
        const val UP_MIC = "UP_MIC"

        /**
         * 下麦
         */
        const val DOWN_MIC = "DOWN_MIC"

        /**
         * 邀请上麦
         */
        const val INVITE_UP_MIC = "INVITE_UP_MIC"

        /**
         * 切麦
         */
        const val SWITCH_MIC = "SWITCH_MIC"

        /**
         * 踢下麦
         */
        const val KICK_DOWN_MIC = "KICK_DOWN_MIC"

        /**
         * 踢出房间
         */
        const val KICK_OUT_ROOM = "KICK_OUT_ROOM"

        /**
         * 会员进房事件
         */
        const val ROOM_MEMBER_IN = "ROOM_MEMBER_IN"

        /**
         * 在线人数改变
         */
        const val ONLINE_MEMBER_CHANGED = "ONLINE_MEMBER_CHANGED"

        /**
         * 房间主播魅力变化
         */
        const val ROOM_CHARM_CHANGED = "ROOM_CHARM_CHANGED"

        /**
         * 房间在线魅力榜变化
         */
        const val ROOM_CHARM_RANK_CHANGED = "ROOM_CHARM_RANK_CHANGED"

        /**
         * 麦位列表队形状态变更
         */
        const val MIC_QUEUE_STATE_CHANGE = "MIC_QUEUE_STATE_CHANGED"

        /**
         * 麦位数量发生变化
         */
        const val MICRO_COUNT_CHANGED = "MICRO_COUNT_CHANGED"

        /**
         * 管理员新增
         */
        const val ROOM_MANAGER_ADD = "ROOM_MANAGER_ADD"

        /**
         * 管理员移除
         */
        const val ROOM_MANAGER_REMOVE = "ROOM_MANAGER_REMOVE"

        /**
         * 房间被重置
         */
        const val ROOM_INFO_RESET = "ROOM_INFO_RESET"

        /**
         * 房间信息更新
         */
        const val ROOM_INFO_UPDATE = "ROOM_INFO_UPDATE"

        /**
         * 加入黑名单
         */
        const val ADD_BLACK_LIST = "ADD_BLACK_LIST"

        /**
         * 进房失败
         */
        const val ENTER_ROOM_FAIL = "ENTER_ROOM_FAIL"

        /**
         * 退还星光礼物币 横幅
         */
        const val STAR_LIGHT_GIFT_REFUND_CURRENCY_BANNER =
            "STAR_LIGHT_GIFT_REFUND_CURRENCY_BANNER"

        /**
         * 退还星光礼物币 比例
         */
        const val STAR_LIGHT_GIFT_REFUND_CURRENCY_PROPORTION =
            "STAR_LIGHT_GIFT_REFUND_CURRENCY_PROPORTION"

        /**
         *  房间文字弹幕
         */
        const val ROOM_TEXT_MSG_FLOATING = "ROOM_TEXT_MSG_FLOATING"

        /**
         * RTC切换失败
         */
        const val ROOM_RTC_SWITCH_FAILED = "ROOM_RTC_SWITCH_FAILED"

        /**
         * 房间消息通道状态更新
         */
        const val ROOM_MSG_CHANNEL_STATE_UPDATE = "ROOM_MSG_CHANNEL_STATE_UPDATE"

        /**
         * 进房成功
         */
        @JvmStatic
        fun enterWithOpenRoom(roomInfo: RoomInfo) = RoomEvent(type = ENTER_ROOM, roomInfo = roomInfo)

        /**
         * 重连成功后通知刷新数据
         */
        @JvmStatic
        fun enterWithReconnectRoom(pairList: List<Pair<Int, RefreshType>>?) =
            RoomEvent(type = ROOM_RECONNECT, pairList = pairList)

        /**
         * 有效进房成功
         */
        fun effectivelyEnterRoom(roomInfo: RoomInfo) = RoomEvent(type = EFFECTIVELY_ENTER_ROOM, roomInfo = roomInfo)

        /**
         * 进房的关联请求都完成
         */
        fun unDone() = RoomEvent(type = ENTER_ROOM_UNDONE)

        /**
         * 退房成功
         */
        fun exit() = RoomEvent(type = ROOM_EXIT_EVENT)

        /**
         * 进房失败
         */
        fun enterFail() = RoomEvent(type = ENTER_ROOM_FAIL)

        /**
         * 邀请上麦通知
         */
        fun inviteUpMic(roomQueueMsg: RoomQueueMsg) = RoomEvent(type = INVITE_UP_MIC, roomQueueMsg = roomQueueMsg)

        /**
         * 上麦通知
         */
        fun upMic(account: String, position: Int, isSwitchMicroPosState: Boolean) =
            RoomEvent(type = UP_MIC, account = account, micPosition = position, isSwitchMicroPosState = isSwitchMicroPosState)

        /**
         * 下麦通知
         */
        fun downMic(account: String, position: Int) = RoomEvent(type = DOWN_MIC, account = account, micPosition = position)

        /**
         * 切麦通知
         */
        fun switchMic(account: String, position: Int) = RoomEvent(type = SWITCH_MIC, account = account, micPosition = position)

        /**
         * 踢下麦通知
         */
        fun kickDownMic(uid: Long, micPosition: Int) =
            RoomEvent(type = KICK_DOWN_MIC, account = uid.toString(), micPosition = micPosition)

        /**
         * 会员进房通知
         */
        fun roomMemberIn(chatRoomMessage: ChatRoomMessage, account: Long) = RoomEvent(
            type = ROOM_MEMBER_IN,
            account = account.toString(),
            chatRoomMessage = chatRoomMessage
        )

        /**
         * 房间在线人数改变通知
         */
        fun onlineMemberChanged() = RoomEvent(type = ONLINE_MEMBER_CHANGED)

        /**
         * 房间主播魅力变化
         */
        fun roomCharmChanged(micPosition: Int = -2) = RoomEvent(type = ROOM_CHARM_CHANGED, micPosition = micPosition)

        /**
         * 房间在线魅力变更
         */
        fun charmRankChanged(roomInfo: RoomInfo) = RoomEvent(type = ROOM_CHARM_RANK_CHANGED, roomInfo = roomInfo)

        /**
         * 麦位列表队形状态发生变化
         */
        fun micQueueStateChanged(position: Int) = RoomEvent(type = MIC_QUEUE_STATE_CHANGE, micPosition = position)

        /**
         * 踢出房间
         */
        @JvmStatic
        fun kickOut(memberKickedWrapper: MemberKickedWrapper, roomId: String?) = RoomEvent(type = KICK_OUT_ROOM, roomId = roomId, memberKickedWrapper = memberKickedWrapper)

        /**
         * 麦位数量发生变化
         */
        fun roomMicroCountChanged(roomInfo: RoomInfo) = RoomEvent(type = MICRO_COUNT_CHANGED, roomInfo = roomInfo)

        /**
         * 管理员状态发生变化
         */
        fun roomManagerChanged(isAdd: Boolean, account: String) =
            RoomEvent(type = if (isAdd) ROOM_MANAGER_ADD else ROOM_MANAGER_REMOVE, account = account)

        /**
         * 房间被重置
         */
        fun roomReset(roomResetInfo: RoomResetInfo?) = RoomEvent(type = ROOM_INFO_RESET, roomResetInfo = roomResetInfo)

        /**
         * 房间信息更新
         */
        fun roomInfoUpdate(roomInfo: RoomInfo?) = RoomEvent(type = ROOM_INFO_UPDATE, roomInfo = roomInfo)

        /**
         * 加入黑名单
         */
        fun addBlackList(account: String) = RoomEvent(type = ADD_BLACK_LIST, account = account)

        /**
         * 退还星光礼物币 横幅
         */
        fun startLightGiftRefundCurrencyBanner(luckyGiftInfo: LuckyGiftInfo) = RoomEvent(
            type = STAR_LIGHT_GIFT_REFUND_CURRENCY_BANNER,
            luckyGiftInfo = luckyGiftInfo
        )

        /**
         * 退还星光礼物币 比例
         */
        fun startLightGiftRefundCurrencyProportion(luckyGiftInfo: LuckyGiftInfo) = RoomEvent(
            type = STAR_LIGHT_GIFT_REFUND_CURRENCY_PROPORTION,
            luckyGiftInfo = luckyGiftInfo
        )

        /**
         * 房间文字弹幕
         */
        fun textMsgFloating(chatRoomMessage: ChatRoomMessage) = RoomEvent(
            type = ROOM_TEXT_MSG_FLOATING,
            chatRoomMessage = chatRoomMessage
        )

        /**
         * rtc切换失败
         */
        fun rtcPlatformSwitchFailed() = RoomEvent(
            type = ROOM_RTC_SWITCH_FAILED,
        )

        /**
         * 房间消息通道状态更新
         */
        fun roomMsgChannelStateUpdate(isMsgChannelExpanded: Boolean, roomInfo: RoomInfo?) = RoomEvent(
            type = ROOM_MSG_CHANNEL_STATE_UPDATE,
            isMsgChannelExpanded = isMsgChannelExpanded,
            roomInfo = roomInfo
        )

    }
}
