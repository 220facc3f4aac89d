/*
 * Replaces the room's online member list with the one the message carries, then notifies listeners
 * through an online-member-changed event.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.attachment.custom.OnlineMemberAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.drake.channel.sendEvent

/**
 * 在线成员消息
 *
 */
@Routers(route = ["sendMessageReport"], additional = "100030")
class OnlineMemberActionStrategy:ImStrategy() {

    override fun direct(chatRoomMessage: ChatRoomMessage) {

        // A wrong attachment type or a missing list stores null instead of keeping the old list,
        // and the event is still sent.
        AvRoomDataManager.get().onlineMemberList  = (chatRoomMessage.attachment as? OnlineMemberAttachment)?.memberList?.memberList

        sendEvent(RoomEvent.onlineMemberChanged(), null)
    }
}
