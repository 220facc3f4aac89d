/*
 * Two activity extensions that show centred, non-cancelable DialogX CustomDialogs, each bound from
 * its layout in onBind. The first closes on either button and calls onConfirm only from the
 * confirm button, right after requesting the dismiss. The second writes the tapped control into a
 * local flag and calls onResult from the dismiss lifecycle callback only if confirm was tapped. As
 * a result, the second dialog's result runs after the dialog has closed, while the first dialog's
 * callback runs during the click.
 */
package com.elronor.wego_component.dialogX.game

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutLorradorGameNoMatchingPlayersBinding
import com.elronor.wego_component.databinding.DialogLayoutLorradorGamePlayingOnlineBinding
import androidx.core.content.ContextCompat

/**
 * 游戏无匹配对手确认框
 */
fun <T : AppCompatActivity> T.showLorradorGameNoMatchingPlayersDialog(onConfirm: () -> Unit) {
    // The mask colour is resolved through the application context from ContextGetter, not through
    // the activity.
    CustomDialog.show(object :
        OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_no_matching_players) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val dialogBinding = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(v)
            val confirmCallback = onConfirm
            dialogBinding.lorradorGameExitCancelTextView.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.lorradorGameExitConfirmTextView.setOnClickListener {
                dialog.dismiss()
                // Runs on the click itself, after dismiss has been requested but without waiting
                // for the dialog to finish closing.
                confirmCallback()
            }
        }
    }).setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), R.color.black60))
        .setAlign(CustomDialog.ALIGN.CENTER)
        .setCancelable(false)
}

fun <T : FragmentActivity> T.showLorradorGamePlayingVisitorDialog(onResult: () -> Unit) {
    // Shared by the click listeners and the dismiss callback, and it starts false, so any dismiss
    // not caused by confirm produces no result.
    var isClickedConfirm = false
    CustomDialog.show(object :
        OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_playing_visitor) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val dialogBinding = DialogLayoutLorradorGamePlayingOnlineBinding.bind(view)
            dialogBinding.lorradorDialogCloseImageView.setOnClickListener {
                isClickedConfirm = false
                dialog.dismiss()
            }
            dialogBinding.lorradorGameExitCancelTextView.setOnClickListener {
                isClickedConfirm = false
                dialog.dismiss()
            }
            dialogBinding.lorradorGameExitConfirmTextView.setOnClickListener {
                isClickedConfirm = true
                dialog.dismiss()
            }
        }

    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog?) {
            super.onDismiss(dialog)
            // For example, tapping the close icon sets the flag to false, so the dialog closes and
            // onResult is skipped.
            if (isClickedConfirm) {
                onResult()
            }
        }
    })
        .setMaskColor(ContextCompat.getColor(this, R.color.black40))
        .setAlign(CustomDialog.ALIGN.CENTER)
        .setCancelable(false)
}
