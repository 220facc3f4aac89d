/*
 * Fills the notice dialog layout with a title, a message and two button labels. The cancel label
 * dismisses the dialog through DismissClickListener. The confirm label hands the dialog, fragment
 * and permission to PermissionRequestClickListener.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding

internal class PermissionNoticeBinder(
    private val title: String,
    private val cancel: String,
    private val confirm: String,
    private val content: String,
    @LayoutRes
    layoutId: Int,
    private val fragment: Fragment,
    private val permission: String,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogLayoutCustomNoticeBinding.bind(v)
        binding.apply {
            // The title goes into tipsTextView and the body text into contentTextView.
            tipsTextView.text = title
            cancelTextView.text = cancel
            cancelTextView.setOnClickListener(DismissClickListener(dialog))
            confirmTextView.text = confirm
            confirmTextView.setOnClickListener(
                PermissionRequestClickListener(dialog, fragment, permission)
            )
            contentTextView.text = content
        }
    }
}
