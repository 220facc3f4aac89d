package com.elronor.wego_component.dialogX.custom

import android.view.View
import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_component.ext.visible
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

/**
 * The tips dialog's view as showTipsDialog binds it: content, an optional title and one confirm
 * button ([confirmColor] 0 blue, 1 pink). Confirming sets [gotoSettingPage] before the dismiss, so
 * the dismiss callback can tell a confirm from any other close.
 */
class TipsDialog(
    private val confirmColor: Int,
    private val content: String,
    private val okButton: String,
    private val title: String,
    private val gotoSettingPage: Ref.BooleanRef,
    customResId: Int,
) : OnBindView<CustomDialog>(customResId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = DialogLayoutTipsBinding.bind(view)
        binding.confirmStyleBlueTextView.visible(confirmColor == 0)
        binding.confirmStylePinkTextView.visible(confirmColor == 1)
        binding.contentTextView.text = content
        binding.confirmTextView.text = okButton
        if (title.isNotBlank()) {
            binding.titleTextView.visibility = View.VISIBLE
            binding.titleTextView.text = title
        }
        binding.confirmTextView.setOnClickListener {
            gotoSettingPage.element = true
            dialog.dismiss()
        }
    }
}
