/*
 * Fills a notice dialog's custom layout when DialogX binds it. It sets the title and the texts of
 * both buttons, and wires the cancel button to dismiss the same dialog.
 */
package com.elronor.wego_component.google

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding

/**
 * `layoutId` goes only to `OnBindView`, which inflates it. The view later passed to `onBind` must
 * contain the views that `DialogLayoutCustomNoticeBinding` expects, or `bind` throws.
 */
class GooglePlayNoticeBinder(
    private val title: String,
    private val cancelText: String,
    private val confirmText: String,
    private val content: String,
    layoutId: Int,
    private val activity: BaseMvpActivity<*, *>
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(custom: CustomDialog, v: View) {
        val binding = DialogLayoutCustomNoticeBinding.bind(v)
        binding.tipsTextView.text = title
        // 取消按钮
        binding.cancelTextView.text = cancelText
        // The listener holds the `CustomDialog` given to this `onBind` call, so it closes exactly
        // this dialog.
        binding.cancelTextView.setOnClickListener(
            GooglePlayCancelClickListener(
                custom,
            )
        )
        // 确认按钮
        binding.confirmTextView.text = confirmText
        TODO()
    }
}
