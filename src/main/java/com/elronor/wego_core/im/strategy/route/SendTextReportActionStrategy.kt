/*
 * Turns a sendTextReport payload into a ChatRoomMessage for the current room and adds it through
 * IMNetEaseManager; payloads for other rooms are intercepted. The member must be present and
 * parse, while aitResult is optional.
 */
package com.elronor.wego_core.im.strategy.route

import app.clicklisteners.ArouterNavigator
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.AitResult
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_framework.parse.Json

/**
 * Handles text messages reported to the room; reqData carries
 * "member", "aitResult" and "content".
 */
@Routers(route = ["sendTextReport"])
class SendTextReportActionStrategy : ImStrategy() {

  override fun intercept(roomId: String, route: String): Boolean {
    return isNotCurrRoom(roomId)
  }

  override fun direct(route: String, roomId: String, reqData: Json) {
    val memberStr = if (reqData.has("member"))reqData.str("member") else null
    // An absent, empty or unparsable member ends the handler before any message is built.
    val member: ImChatRoomMember = if (memberStr.isNullOrEmpty()) return
    else ArouterNavigator.fromJson(ImChatRoomMember::class.java, memberStr) ?: return
    val aitResultStr = when {
      reqData.has("aitResult") -> reqData.str("aitResult")
      else -> null
    }
    // A missing or empty aitResult leaves the field null, and a failed parse also yields null
    // instead of dropping the message.
    val aitResult: AitResult? =
      if (aitResultStr.isNullOrEmpty()) null
      else  ArouterNavigator.fromJson(AitResult::class.java, aitResultStr)
    val message = ChatRoomMessage()
    message.route = "sendTextReport"
    message.roomId = roomId
    message.imChatRoomMember = member
    message.content = reqData.str("content")
    message.aitResult = aitResult
    IMNetEaseManager.get().addMessages(message)
  }

}
