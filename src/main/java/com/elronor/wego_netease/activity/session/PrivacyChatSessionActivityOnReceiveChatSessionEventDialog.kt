/*
 * Binds the custom notice layout of a DialogX CustomDialog. It fills in the title, content and
 * both button texts. Cancel only dismisses the dialog, while confirm opens the level details page
 * and then dismisses it.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding

class PrivacyChatSessionActivityOnReceiveChatSessionEventDialog(
  private val title: String,
  private val cancelText: String,
  private val confirmText: String,
  private val content: String,
  layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {

  override fun onBind(dialog: CustomDialog, v: View) {
    // bind expects v to be inflated from the layout behind DialogLayoutCustomNoticeBinding, so the
    // layoutResId passed to the superclass must be that layout.
    val viewBinding = DialogLayoutCustomNoticeBinding.bind(v)
    viewBinding.tipsTextView.text = title
    viewBinding.cancelTextView.text = cancelText
    viewBinding.cancelTextView.setOnClickListener(
      PrivacyChatSessionActivityCancelClickListener(dialog)
    )
    viewBinding.confirmTextView.text = confirmText
    viewBinding.confirmTextView.setOnClickListener(
      PrivacyChatSessionActivityConfirmClickListener(dialog)
    )
    viewBinding.contentTextView.text = content
  }

}
