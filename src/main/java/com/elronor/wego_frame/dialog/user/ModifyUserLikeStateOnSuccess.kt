/*
 * Handles a successful follow-state change, where attention is the state before the change: it
 * broadcasts the inverted state and flips the button's selection and label.
 */
package com.elronor.wego_frame.dialog.user

import com.elronor.wego_core.R
import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.drake.channel.sendEvent
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 修改用户关注状态接口请求成功
 */
internal class ModifyUserLikeStateOnSuccess(private val dialog: RoomUserInfoDialog, private val attention: Boolean) : (Any?) -> Unit {

    override fun invoke(success: Any?) {
        sendEvent(UserLikeStateEvent.init(dialog.userId, !attention))
        dialog.binding.attentionTextView.isSelected = !attention
        // For example, attention = true gives selected = false, the attention label and the
        // cancel_attention_success toast.
        dialog.binding.attentionTextView.text = StringUtils.getString(if (attention) R.string.attention else R.string.has_attention)
        ToastUtils.showShort(if (attention) R.string.cancel_attention_success else R.string.message_setting_follow)
    }
}
