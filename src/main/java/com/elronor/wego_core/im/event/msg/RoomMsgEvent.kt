/*
 * Wraps a received chat-room message in an event; init always fills type with the private
 * ROOM_MSG_EVENT tag, which code outside this class cannot refer to.
 */
package com.elronor.wego_core.im.event.msg

import com.elronor.wego_core.im.bean.message.ChatRoomMessage

/**
 * 直播间
 * 收到IM直播间消息后的 事件对象
 * 使用 eventType常量区分
 */
data class RoomMsgEvent(val type: String, val chatRoomMessage: ChatRoomMessage) {
    companion object {
        private const val ROOM_MSG_EVENT = "ROOM_MSG_EVENT"
        @JvmStatic
        fun init(chatRoomMessage: ChatRoomMessage): RoomMsgEvent {
            return RoomMsgEvent(ROOM_MSG_EVENT, chatRoomMessage)
        }
    }
}
