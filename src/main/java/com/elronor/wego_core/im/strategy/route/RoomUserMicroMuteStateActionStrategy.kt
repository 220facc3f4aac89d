/*
 * Applies a user's reported mic mute state to the room's mic queue. Messages for other rooms are
 * intercepted. Otherwise the sender's queue entry is looked up, its mute flag is set or cleared,
 * and a queue-change event is posted for that seat.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.drake.channel.sendEvent

@Routers(printLog = true, route = ["sendMessageReport"], additional = "110")
class RoomUserMicroMuteStateActionStrategy : ImStrategy() {

  /**
   * 拦截不处理当前跨房间的消息
   */
  override fun intercept(chatRoomMessage: ChatRoomMessage): Boolean {
    return isNotCurrRoom(chatRoomMessage.roomId)
  }

  override fun direct(chatRoomMessage: ChatRoomMessage) {
    val uid = chatRoomMessage.uid
    // Non-positive uids and the room owner are ignored, so the owner's mute state is never changed
    // here.
    if (uid <= 0 || AvRoomDataManager.get().isOwner(uid)) {
      return
    }
    val roomQueueInfo: RoomQueueInfo? = AvRoomDataManager.get().getRoomQueueMemberInfoByUid(uid)
    if (roomQueueInfo == null) {
      return
    }
    val chatRoomMember: ImChatRoomMember? = roomQueueInfo.chatRoomMember
    if (chatRoomMember == null) {
      // A queue entry with no member only loses any stored mute state for this uid, and no event
      // is sent.
      AvRoomDataManager.get().removeMicMuteState(uid)
      return
    }

    val status = chatRoomMessage.attachment.second
    // Status 1 marks the member muted; any other value clears the stored state.
    if (status == 1) {
      AvRoomDataManager.get().setSelfMicMuteState(chatRoomMember, true)
    } else {
      AvRoomDataManager.get().removeMicMuteState(chatRoomMember.uid)
    }
    sendEvent(RoomEvent.micQueueStateChanged(roomQueueInfo.micInfo.position), null)
  }
}
