/*
 * Applies a charm update from a chat room message to the current room: dayGold and dayRank are
 * copied onto the shared room info object, and then a charm-rank-changed event carries that same
 * object to listeners.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.attachment.custom.CharmRankChangedAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.drake.channel.sendEvent

/**
 * 房間魅力值棒更新
 *
 */
@Routers(route = ["sendMessageReport"], additional = "56")
class CharmRankChangedActionStrategy: ImStrategy() {

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        // Returns without sending any event if the attachment is another type, has no payload, or
        // no room is current.
        val attachment = (chatRoomMessage.attachment as? CharmRankChangedAttachment) ?: return
        val roomCharmChanged = attachment._roomCharmChanged ?: return
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomInfo.dayGold = roomCharmChanged.dayGold
        roomInfo.dayRank = roomCharmChanged.dayRank

        sendEvent(RoomEvent.charmRankChanged(roomInfo), null)
    }
}
