/*
 * Handles room red packet messages by the attachment's second value. A value of 1 announces a
 * created packet and adds the message to the chat list, 2 announces its removal, and 3 announces a
 * packet sent to all rooms. intercept returns isNotCurrRoom for every type except 3, and it
 * returns false for type 3 or for a different attachment.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.im.attachment.custom.RoomRedPackageAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.redpacket.RedPackageEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.drake.channel.sendEvent

/**
 * 房间抢红包消息
 *
 */
@Routers(route = ["sendMessageReport"], additional = "90", printLog = true)
class RedPackageActionStrategy: ImStrategy() {


    override fun intercept(chatRoomMessage: ChatRoomMessage): Boolean {
        // A non-matching attachment is not intercepted here; direct returns early on it instead.
        val attachment = (chatRoomMessage.attachment as? RoomRedPackageAttachment) ?: return false
        // Type 3 covers all rooms, so it skips the room check. For example, a type 1 message from
        // room 42 while room 7 is current yields isNotCurrRoom(42).
        if (attachment.second != 3) {
            val roomId = chatRoomMessage.roomId
            return isNotCurrRoom(roomId)
        }
        return false
    }


    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val attachment = (chatRoomMessage.attachment as? RoomRedPackageAttachment) ?: return
        val redPackageInfo = attachment.redPackageInfo ?: return

        when(attachment.second) {
            //房间内的红包消息
            1 -> {
                sendEvent(RedPackageEvent.roomCreateRedPackage(redPackageInfo), null)
                //添加到聊天消息列表
                IMNetEaseManager.get().addMessages(chatRoomMessage)
            }
            //房间内红包销毁消息
            2 -> {
                sendEvent(RedPackageEvent.roomDestroyRedPackage(redPackageInfo), null)
            }
            //所有房间发的红包消息
            3 -> {
                sendEvent(RedPackageEvent.roomAllRoomRedPackageBanner(redPackageInfo), null)
            }
        }
    }
}
