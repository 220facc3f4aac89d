/*
 * Broadcasts a user info reset carried in a UserInfoResetUpdatedAttachment to all listeners. When
 * the reset belongs to the logged-in user, it then asks IUserCore to refresh that user's info.
 * Messages without the attachment or its reset info are dropped.
 */
package com.elronor.wego_core.im.strategy.custom

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.im.attachment.custom.UserInfoResetUpdatedAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.drake.channel.sendEvent

/**
 * 用户信息重设
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "6001",
)
class UserInfoResetUpdatedStrategy : ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val userInfoResetUpdatedAttachment = chatRoomMessage.attachment as? UserInfoResetUpdatedAttachment
            ?: return
        val userInfoReset = userInfoResetUpdatedAttachment.userResetInfo
            ?: return

        // Sent for any user, before the login check, tagged with the TYPE_USER_INFO_RESET_UPDATE
        // string.
        sendEvent(UserUpdateEvent.init("TYPE_USER_INFO_RESET_UPDATE", userInfoReset), null)

        //修改当前登录用户信息
        val userId = userInfoReset.uid
        val loginUserId = CoreManager.getCore(IAuthCore::class.java).currentUid
        // A null uid never triggers the refresh.
        if (userId != null &&
                userId == loginUserId) {
            CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
        }
    }
}
