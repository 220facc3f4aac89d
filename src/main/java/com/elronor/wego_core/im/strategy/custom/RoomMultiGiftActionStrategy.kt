/*
 * Adds the message through IMNetEaseManager.addMessages. When the message holds an
 * ImGiftAttachment with gift receive info, that info is sent as a multiGiftReceiveEvent.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.gift.event.GiftReceiveEvent
import com.elronor.wego_core.im.attachment.custom.ImGiftAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.drake.channel.sendEvent

/**
 * 礼物通知
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "12"
)
class RoomMultiGiftActionStrategy : ImStrategy() {
    companion object {
        const val TAG: String = "RoomGiftActionStrategy"
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {

        // Added before the attachment checks, so a message without a gift attachment or receive
        // info still reaches addMessages.
        IMNetEaseManager.get().addMessages(chatRoomMessage)

        val imGiftAttachment = chatRoomMessage.attachment as? ImGiftAttachment
            ?: return
        val giftReceiveInfo = imGiftAttachment._giftReceiveInfo
            ?: return
        // The receive info object is passed to the multi-gift variant of GiftReceiveEvent as is.
        sendEvent(
            GiftReceiveEvent.multiGiftReceiveEvent(giftReceiveInfo),
            null,
        )
    }
}
