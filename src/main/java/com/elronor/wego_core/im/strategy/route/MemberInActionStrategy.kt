/*
 * Handles chatRoomMemberIn. The member JSON is parsed, stamped with online_num and timestamp, and
 * wrapped in a ChatRoomMessage that feeds both the chat list and the UI event. Entry notices for
 * addMemberComeInfo are throttled by _enterTimestamp, which this instance keeps between calls.
 * Members that isOwner does not match also get a join message added to the chat room, and the
 * online count is updated last.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatMemberInResult
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["chatRoomMemberIn"])
class MemberInActionStrategy : ImStrategy() {
    companion object {
        const val TAG = "MemberInActionStrategy"
    }

    /**
     * Holds the time of the last accepted entry notice in milliseconds. It starts at 0, so the
     * first member always passes the throttle.
     */
    private var _enterTimestamp: Long = 0

    private fun isUnlimitedFlow(member: ImChatRoomMember): Boolean {
        // Example: if the last entry was accepted at 1000 ms and another member arrives at 1030 ms
        // without vipDetailsInfo, 30 < 50 rejects it. A member with vipDetailsInfo passes
        // regardless of timing.
        return System.currentTimeMillis() - _enterTimestamp >= 50 || member.vipDetailsInfo != null
    }

    private fun sendMemberInChatRoomMessage(message: ChatRoomMessage, member: ImChatRoomMember) {
        // The value stays -2 unless the local user is the room owner and the newcomer is not
        // seated. In that case a free seat is looked up for ChatMemberInResult.
        var micPosition = -2
        if (AvRoomDataManager.get().isRoomOwner && !AvRoomDataManager.get().isOnMic(member.account)) {
            micPosition = AvRoomDataManager.get().findMultiMicroFreePosition()
        }
        message.chatMemberInResult = ChatMemberInResult.init(
                micPosition, true,
                member.account
        )
        //发送一条消息到聊天室
        IMNetEaseManager.get().addMessagesImmediately(message)
    }

    override fun direct(route: String, roomId: String, reqData: Json) {

        var member: ImChatRoomMember? = null
        if (reqData.has("member")) {
            val strMember = reqData.str("member")
            if (!strMember.isNullOrEmpty()) {
                member = MoshiKit.fromJson(ImChatRoomMember::class.java, strMember)
            }
        }
        member ?: return

        member.apply {
            onlineNum = reqData.num("online_num")
            timestamp = reqData.optLong("timestamp", 0)
        }

        val message = ChatRoomMessage().apply {
            this.route = route
            this.roomId = roomId
            imChatRoomMember = member
        }

        val isOwner = AvRoomDataManager.get().isOwner(member.account)

        if (isOwner)
            AvRoomDataManager.get().ownerMember = member

        if (isUnlimitedFlow(member)) {
            AvRoomDataManager.get().addMemberComeInfo(member)
            // The timestamp is updated only for accepted entries, so rejected ones do not push the
            // window forward.
            _enterTimestamp = System.currentTimeMillis()
        }

        if (!isOwner) {
            sendMemberInChatRoomMessage(message, member)
        }

        //通知界面更新
        sendEvent(RoomEvent.roomMemberIn(message, member.account), null)

        AvRoomDataManager.get().setOnlineMemberCount(member.onlineNum)
        sendEvent(RoomEvent.onlineMemberChanged(), null)

    }


}
