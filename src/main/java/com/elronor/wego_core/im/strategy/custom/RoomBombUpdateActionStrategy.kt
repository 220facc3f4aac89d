/*
 * Copies the five bomb fields from the message onto the current room info, then sends a bomb
 * update event that carries no data. Listeners must therefore read the new values back from the
 * shared room info.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.event.RoomBombEvent
import com.elronor.wego_core.im.attachment.custom.RoomBombUpdateAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.drake.channel.sendEvent

/**
 * 房间炸弹显示和进度更新
 *
 */
@Routers(route = ["sendMessageReport"], additional = "10004")
class RoomBombUpdateActionStrategy: ImStrategy() {

    override fun direct(chatRoomMessage: ChatRoomMessage) {

        // Returns with no update and no event on a wrong attachment type, a missing bomb payload
        // or no current room.
        val attachment = (chatRoomMessage.attachment as? RoomBombUpdateAttachment) ?: return
        val roomBomb = attachment._roomBomb ?: return
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomInfo.rocketWater = roomBomb.rocketWater
        roomInfo.blastGrade = roomBomb.blastGrade
        roomInfo.rocketTime = roomBomb.rocketTime
        roomInfo.rocketGrade = roomBomb.rocketGrade
        roomInfo.showEgg = roomBomb.showEgg

        sendEvent(RoomBombEvent.update(), null)
    }
}
