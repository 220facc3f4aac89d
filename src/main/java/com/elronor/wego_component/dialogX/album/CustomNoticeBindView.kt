/*
 * Fills a custom notice dialog layout with its title and button labels and wires up its two
 * buttons: cancel goes through DismissClickListener, and confirm goes through
 * PermissionSettingsClickListener, which opens the settings page for the given permission.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding

class CustomNoticeBindView(
    private val title: String,
    private val cancelText: String,
    private val confirmText: String,
    private val content: String,
    layoutId: Int,
    private val activity: FragmentActivity,
    private val permission: String
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, view: View) {
        // The view is the one inflated from layoutId by the superclass, so layoutId must be the
        // layout behind DialogLayoutCustomNoticeBinding, or bind throws on the missing views.
        val binding = DialogLayoutCustomNoticeBinding.bind(view)
        binding.tipsTextView.text = title

        binding.cancelTextView.text = cancelText
        // 取消监听器
        binding.cancelTextView.setOnClickListener(DismissClickListener(dialog))

        binding.confirmTextView.text = confirmText
        // 确认监听器
        binding.confirmTextView.setOnClickListener(
            PermissionSettingsClickListener(
                dialog,
                activity,
                permission
            )
        )
    }
}
