/*
 * Takes a parsed custom room message and, only when its attachment's second value is 21 or 22,
 * hands it to IMNetEaseManager.addMessages; any other second value is dropped with no effect.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager

@Routers(route = ["sendMessageReport"], additional = "2")
class RoomTipActionStrategy : ImStrategy() {
  override fun direct(chatRoomMessage: ChatRoomMessage) {
    val second = chatRoomMessage.attachment.second
    if (second == 21) {
      IMNetEaseManager.get().addMessages(chatRoomMessage)
    } else if (second == 22) {
      IMNetEaseManager.get().addMessages(chatRoomMessage)
    }
  }
}
