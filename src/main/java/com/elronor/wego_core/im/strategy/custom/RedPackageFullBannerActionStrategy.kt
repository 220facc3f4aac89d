/*
 * Handles the all-room red packet banner message by adding the full chat room message to the
 * room's message list; its TAG holds the same text as the full banner strategy's.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager

/**
 * 全房间红包跑车
 *
 */
@Routers(route = ["sendMessageReport"], additional = "601")
class RedPackageFullBannerActionStrategy: ImStrategy() {
    companion object {
        const val TAG = "FullBannerActionStrategy"
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        IMNetEaseManager.get().addMessages(chatRoomMessage)
    }
}
