/*
 * Passes each message it is given to IMNetEaseManager.addMessages unchanged; the attachment is
 * neither checked nor read, and no event is sent.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager

@Routers(
    route = ["sendMessageReport"],
    additional = "100033",
)
class RoomCoupleUsersUpMicroActionStrategy : ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        IMNetEaseManager.get().addMessages(chatRoomMessage)
    }
}
