/*
 * Binds a tips layout for a DialogX CustomDialog. It shows one styled confirm view chosen by
 * confirmColor and sets the content and confirm text. A title is shown only when one is given, and
 * tapping confirm sets isClickable to true and dismisses the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_component.ext.visible
import kotlin.jvm.internal.Ref

class PrivacyChatSessionActivityOnSendPrivacyGiftTipsDialog(
  private val confirmColor: Int,
  private val content: String,
  private val confirmText: String,
  private val titleText: String,
  private val isClickable: Ref.BooleanRef,
  layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {

  override fun onBind(dialog: CustomDialog, v: View) {
    val viewBinding = DialogLayoutTipsBinding.bind(v)
    // With confirmColor 0 the blue view gets true and the pink view false; with 1 it is the
    // reverse. Any other value passes false to both.
    viewBinding.confirmStyleBlueTextView.visible(confirmColor == 0)
    viewBinding.confirmStylePinkTextView.visible(confirmColor == 1)
    viewBinding.contentTextView.text = content
    viewBinding.confirmTextView.text = confirmText
    // A blank or empty title leaves titleTextView with the visibility its layout gives it.
    if (titleText.isNotBlank()) {
      viewBinding.titleTextView.visibility = View.VISIBLE
      viewBinding.titleTextView.text = titleText
    }
    viewBinding.confirmTextView.setOnClickListener(
      PrivacyChatSessionActivityDismissClickListener(isClickable, dialog)
    )
  }

}
