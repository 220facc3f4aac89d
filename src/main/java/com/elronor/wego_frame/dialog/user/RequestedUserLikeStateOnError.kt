/*
 * When fetching the follow state fails, broadcasts a UserLikeStateEvent for the dialog's user
 * built without a state argument, then toasts the exception message.
 */
package com.elronor.wego_frame.dialog.user

import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.drake.channel.sendEvent
import com.blankj.utilcode.util.ToastUtils

/**
 * 用户关注状态接口请求失败
 */
internal class RequestedUserLikeStateOnError(private val dialog: RoomUserInfoDialog) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        sendEvent(UserLikeStateEvent.init(dialog.userId))
        ToastUtils.showShort(throwable.message)
    }
}
