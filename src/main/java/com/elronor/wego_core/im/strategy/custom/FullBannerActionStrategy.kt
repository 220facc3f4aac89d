/*
 * Handles the full-mic banner message by adding the whole chat room message to the room's message
 * list through the message manager, with no parsing or filtering.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager

/**
 * 全麥跑車訊息，房間内大厅发送并常驻显示
 *
 */
@Routers(route = ["sendMessageReport"], additional = "60")
class FullBannerActionStrategy: ImStrategy() {
    companion object {
        const val TAG = "FullBannerActionStrategy"
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        IMNetEaseManager.get().addMessages(chatRoomMessage)
    }
}
