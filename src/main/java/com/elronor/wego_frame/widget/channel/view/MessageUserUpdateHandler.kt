package com.elronor.wego_frame.widget.channel.view

import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.bean.user.UserResetInfo
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.drake.channel.receiveEventHandler
import kotlinx.coroutines.Job

/**
 * Function： 处理用户更新事件
 */
internal suspend fun MessageView.handleUserUpdate(event: UserUpdateEvent) {
    val userResetInfo: UserResetInfo? = event.userResetInfo
    if (userResetInfo != null) {
        @Suppress("UNCHECKED_CAST")
        for (message in adapter.data as List<ChatRoomMessage>) {
            // A message without a member, or a reset without a uid, skips that item only.
            val member: ImChatRoomMember = message.imChatRoomMember ?: continue
            val uid = userResetInfo.uid ?: continue
            if (uid == (message.imChatRoomMember ?: return).uid) {
                member.avatar = userResetInfo.avatar
                member.nick = userResetInfo.nick ?: ""
            }
        }
        // Refreshes every row, even when no member matched.
        adapter.notifyItemRangeChanged(0, adapter.data.size)
    }
}

/**
 * Hands user update events to the message list until the returned job is cancelled (MessageView
 * cancels it on detach).
 */
fun receiveUserUpdates(view: MessageView): Job =
    receiveEventHandler<UserUpdateEvent> { view.handleUserUpdate(it) }
