/*
 * Unwraps a sendMessageReport payload. It parses the "custom" JSON into an attachment and builds a
 * ChatRoomMessage with the room, the uid and an optional member. It then passes the message
 * through forward to a second strategy, chosen by the attachment's first value.
 */
package com.elronor.wego_core.im.strategy.route

import app.clicklisteners.ArouterNavigator
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.attachment.parse.ImCustomAttachParser
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.StrategyProviders
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json

@Routers(route = ["sendMessageReport"])
class SendMessageReportActionStrategy : ImStrategy() {

  /**
   * Sets imChatRoomMember only when "member" is a non-empty string that parses; otherwise the
   * message keeps the member it already had.
   */
  private fun parseCustomChatMember(json: Json, message: ChatRoomMessage) {
    var member: ImChatRoomMember? = null
    val memberStr = when {
      json.has("member") -> json.str("member")
      else->null
    }
    if (!memberStr.isNullOrEmpty()){
      member = ArouterNavigator.fromJson(ImChatRoomMember::class.java, memberStr)
    }
    member?.let { chatMember ->
      message.imChatRoomMember = chatMember
    }
  }

  override fun direct(route: String, roomId: String, reqData: Json) {
    var custom = reqData.json("custom")
    if (null == custom) {
      LogUtil.e("room_log--->IM", "parseReportRouteData route is sendMessageReport custom is null or empty!")
      return
    }
    // 解析自定义的消息
    val customAttachment = ImCustomAttachParser.parse(custom) ?: run {
      LogUtil.e("room_log--->IM", "parseReportRouteData custom is null or empty.")
      return
    }
    val message = ChatRoomMessage()
    message.route = route
    message.roomId = roomId
    if (reqData.has("member"))
      parseCustomChatMember(reqData, message)
    message.uid = reqData.optLong("uid")
    message.attachment = customAttachment
    // The lookup key is the route, a literal "$", then first: route sendMessageReport with first
    // 110 gives "sendMessageReport$110". filterRoute only decides whether the message is logged
    // here.
    if (StrategyProviders.filterRoute("$route$${customAttachment.first}")) {
      LogUtil.i("room_log--->IM", message)
    }
    val strategy = StrategyProviders.providerStrategy("$route$${customAttachment.first}")
    // If no strategy is registered for the key, the message is silently dropped.
    strategy?.let { st ->
      st.forward(message)
    }
  }

}
