/*
 * Wires the close, cancel and confirm views of the dialog layout to listeners that share one
 * confirm flag. Close and cancel clear the flag and confirm sets it, and all three dismiss the
 * dialog, so a dismiss callback can read the choice.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutLorradorGamePlayingOnlineBinding
import kotlin.jvm.internal.Ref

class VisitorDialogBinder(
    private val isClickedConfirm: Ref.BooleanRef,
    layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        // The binding is built on the view inflated from layoutResId, so that layout must contain
        // all three view ids.
        DialogLayoutLorradorGamePlayingOnlineBinding.bind(view).apply {
            lorradorDialogCloseImageView.setOnClickListener(
                VisitorDialogCloseClickListener(
                    isClickedConfirm,
                    dialog
                )
            )
            lorradorGameExitCancelTextView.setOnClickListener(
                VisitorDialogCancelClickListener(
                    isClickedConfirm,
                    dialog
                )
            )
            lorradorGameExitConfirmTextView.setOnClickListener(
                VisitorDialogConfirmClickListener(
                    isClickedConfirm,
                    dialog
                )
            )
        }
    }
}
