/*
 * Handles room mic-queue messages by the attachment's second value. Values 81 and 82 act only when
 * the message's uid is the current user's. Values 153 to 156 add the message to the room's chat
 * list. An invite (81) sends an invite event unless isOwnerOnMic is true. A kick (82) shows a
 * toast and then sends a kick event with the user's current mic position. Any other value does
 * nothing.
 */
package com.elronor.wego_core.im.strategy.custom

import com.blankj.utilcode.util.ToastUtils
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomQueueMsg
import com.elronor.wego_core.im.attachment.custom.RoomQueueMsgAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.drake.channel.sendEvent

/**
 * 房间互动消息
 *
 */
@Routers(route = ["sendMessageReport"], additional = "8", printLog = true)
class MicQueueActionStrategy: ImStrategy() {
    /**
     * 提示用户邀请上麦
     */
    private fun noticeInviteUpMic(msg: RoomQueueMsg) {
        sendEvent(RoomEvent.inviteUpMic(msg), null)
    }

    /**
     * 通知房间踢用户下麦
     */
    private fun noticeKickDownMic(account: Long, micPosition: Int) {
        ToastUtils.showShort(R.string.kick_mic)
        sendEvent(RoomEvent.kickDownMic(account, micPosition), null)
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val attachment = (chatRoomMessage.attachment as? RoomQueueMsgAttachment) ?: return
        val roomQueueMsg = attachment._roomQueueMsg ?: return
        // Read once here and compared with the message's uid in both the invite branch and the
        // kick branch.
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid

        when(attachment.second) {
            81 -> {
                //收到邀请上麦消息
                if (currentUid == roomQueueMsg.uid) {
                    val isOwnerOnMic = AvRoomDataManager.get().isOwnerOnMic
                    //用户已经在麦上，不提示用户邀请上麦
                    if (isOwnerOnMic) {
                        return
                    }
                    noticeInviteUpMic(roomQueueMsg)
                }
            }
            82 -> {
                //收到用户下麦消息
                if (currentUid.toString() == roomQueueMsg.uid.toString()) {
                    noticeKickDownMic(
                        currentUid,
                        AvRoomDataManager.get().getMicPosition(currentUid)
                    )
                }
            }
            153 -> {
                //上麦
                IMNetEaseManager.get().addMessages(chatRoomMessage)
            }
            154 -> {
                //下麦
                IMNetEaseManager.get().addMessages(chatRoomMessage)
            }
            155 -> {
                //锁麦
                IMNetEaseManager.get().addMessages(chatRoomMessage)
            }
            156 -> {
                //解锁
                IMNetEaseManager.get().addMessages(chatRoomMessage)
            }
            else -> {
                // DO NOTING
            }
        }
    }
}
