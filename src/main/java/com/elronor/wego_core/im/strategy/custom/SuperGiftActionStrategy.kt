/*
 * Turns a gift attachment into a superGiftReceiveEvent. Unlike the other gift handlers here, it
 * never calls addMessages, so the message itself is not added.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.gift.event.GiftReceiveEvent
import com.elronor.wego_core.im.attachment.custom.ImGiftAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.drake.channel.sendEvent

/**
 * 礼物通知
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "14"
)
class SuperGiftActionStrategy : ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val imGiftAttachment = chatRoomMessage.attachment as? ImGiftAttachment
            ?: return
        val giftReceiveInfo = imGiftAttachment._giftReceiveInfo
            ?: return
        // The info object itself is marked as a big gift before the event carries it.
        giftReceiveInfo.bigGift = 1
        sendEvent(
            GiftReceiveEvent.superGiftReceiveEvent(giftReceiveInfo),
            null,
        )
    }
}
