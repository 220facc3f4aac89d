package com.elronor.wego_frame.dialog.user

import com.blankj.utilcode.util.m0_2
import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.wego_core.R
import com.elronor.wego_core.user.event.UserLikeStateEvent
import eventbus.EventBus

/**
 * 修改用户关注状态接口请求成功
 */
internal class ModifyUserLikeStateOnSuccess(private val dialog: RoomUserInfoDialog, private val attention: Boolean) : (Any?) -> Unit {

    /**
     * attention is the state before the request, so the new state is its negation; the event,
     * label and toast all follow that inverted value.
     */
    override fun invoke(success: Any?) {
        EventBus.post(UserLikeStateEvent.init(dialog.userId, !attention), null)
        dialog.binding.attentionTextView.isSelected = !attention
        dialog.binding.attentionTextView.text = u2_2.D(if (attention) R.string.attention else R.string.has_attention, null)
        m0_2.b(if (attention) R.string.cancel_attention_success else R.string.message_setting_follow)
    }
}
