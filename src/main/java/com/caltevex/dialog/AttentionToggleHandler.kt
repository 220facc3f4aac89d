/*
 * Flips the follow button in the user info dialog and ignores its argument. The selected state is
 * inverted, and the label and trailing icon are switched to match. A toast then reports the new
 * state.
 */
package com.caltevex.dialog

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R

private class AttentionToggleHandler(private val dialog: LorradorGameUserInfoDialog) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // This holds the state before the flip, where a selected view means the user is already
        // followed.
        val isFollowed = dialog._binding.attentionTextView.isSelected
        dialog._binding.attentionTextView.isSelected = !isFollowed
        dialog._binding.attentionTextView.text =
            StringUtils.getString(if (isFollowed) R.string.attention else R.string.has_attention)
        // The follow icon is shown only when the new state is unfollowed.
        dialog._binding.attentionTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isFollowed) com.calvenor.android.R.drawable.ic_lorrador_game_user_info_dialog_follow else 0, 0
        )
        ToastUtils.showShort(if (dialog._binding.attentionTextView.isSelected) R.string.pay_attention_success else R.string.cancel_attention_success)
    }
}
