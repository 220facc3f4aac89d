/*
 * Turns a sendImageReport payload into a ChatRoomMessage for the current room and adds it through
 * IMNetEaseManager; payloads for other rooms are intercepted. The member and the image result are
 * both read as JSON strings, and both must be present and parse, or nothing is added.
 */
package com.elronor.wego_core.im.strategy.route

import app.clicklisteners.ArouterNavigator
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.bean.message.ImageMsgResult
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_framework.parse.Json

@Routers(route = ["sendImageReport"])
class SendImageReportActionStrategy : ImStrategy() {

  override fun intercept(roomId: String, route: String): Boolean {
    return isNotCurrRoom(roomId)
  }

  override fun direct(route: String, roomId: String, reqData: Json) {
    val memberStr = if (reqData.has("member"))reqData.str("member") else null
    // A missing, empty or unparsable member ends the whole handler through return, before any
    // message is built.
    val member: ImChatRoomMember = if (memberStr.isNullOrEmpty()) return
    else ArouterNavigator.fromJson(ImChatRoomMember::class.java, memberStr) ?: return
    val imageResultStr = when {
      reqData.has("imageMsgResult") -> reqData.str("imageMsgResult")
      else -> null
    }
    // As with the member, an absent, empty or unparsable image result ends the handler without
    // adding a message.
    val imageResult: ImageMsgResult =
      if (imageResultStr.isNullOrEmpty())return
      else  ArouterNavigator.fromJson(ImageMsgResult::class.java, imageResultStr)?:  return
    val message = ChatRoomMessage()
      message.route = "sendImageReport"
      message.roomId = roomId
      message.imageMsgResult = imageResult
      message.imChatRoomMember = member
      IMNetEaseManager.get().addMessages(message)
  }

}
