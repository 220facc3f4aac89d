/*
 * Logs the whole message and sends it unchanged inside a textMsgFloating RoomEvent. The attachment
 * is not checked and no filtering by sender or content takes place, so every message given here
 * produces the event.
 */
package com.elronor.wego_core.im.strategy.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.drake.channel.sendEvent

/**
 * 文本消息浮窗通知
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "54",
)
class TextMsgFloatingActionStrategy : ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        LogUtil.d("TextMsgFloatingActionStrategy", "direct --> chatRoomMessage : $chatRoomMessage")
        sendEvent(
            RoomEvent.textMsgFloating(chatRoomMessage),
            null,
        )
    }
}
