package com.elronor.wego_frame.dialog.user

import com.blankj.utilcode.util.m0_2
import com.elronor.wego_core.user.event.UserLikeStateEvent
import eventbus.EventBus

/**
 * 用户关注状态接口请求失败
 */
internal class RequestedUserLikeStateOnError(private val dialog: RoomUserInfoDialog) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Unlike the success path, the event is posted without an explicit like state.
        EventBus.post(UserLikeStateEvent.init(dialog.userId), null)
        m0_2.c(throwable.message)
    }
}
