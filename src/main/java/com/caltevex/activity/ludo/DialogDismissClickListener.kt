/*
 * Handles a click by setting a shared Ref.BooleanRef to true and then dismissing the CustomDialog.
 * The flag is held by reference, so any code holding the same BooleanRef sees the change after the
 * click.
 */
package com.caltevex.activity.ludo

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog

import kotlin.jvm.internal.Ref

class DialogDismissClickListener(
    val flag: Ref.BooleanRef,
    val dialog: CustomDialog,
    val clickId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click kind sets the flag and dismisses the dialog
        when (clickId) {
            0 -> {
                // The flag is set before dismiss(), so anything that reads the same BooleanRef
                // while the dialog is dismissing already sees true.
                flag.element = true
                dialog.dismiss()
            }
            1 -> {
                flag.element = true
                dialog.dismiss()
            }
            2 -> {
                flag.element = true
                dialog.dismiss()
            }
            3 -> {
                flag.element = true
                dialog.dismiss()
            }
            4 -> {
                flag.element = true
                dialog.dismiss()
            }
            5 -> {
                flag.element = true
                dialog.dismiss()
            }
            else -> {
                flag.element = true
                dialog.dismiss()
            }
        }
    }
}
