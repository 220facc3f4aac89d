/*
 * Applies a fetched follow state, where a null result counts as not following, so the event
 * carries false and the button stays unselected.
 */
package com.elronor.wego_frame.dialog.user

import com.elronor.wego_core.R
import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.drake.channel.sendEvent
import com.blankj.utilcode.util.StringUtils

/**
 * 用户关注状态接口请求成功
 */
internal class RequestedUserLikeStateOnSuccess(private val dialog: RoomUserInfoDialog) : (Boolean?) -> Unit {

    override fun invoke(isLike: Boolean?) {
        sendEvent(UserLikeStateEvent.init(dialog.userId, isLike ?: false))
        dialog.binding.attentionTextView.isSelected = (isLike == true)
        // Only true selects the button and shows has_attention; false or null shows attention.
        dialog.binding.attentionTextView.text =
                StringUtils.getString(if (isLike == true) R.string.has_attention else R.string.attention)
    }
}
