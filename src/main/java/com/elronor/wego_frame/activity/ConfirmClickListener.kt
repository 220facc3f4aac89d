/*
 * Sets the shared confirmed flag to true and dismisses the dialog, whatever mode it was built
 * with.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

/**
 * Marks the dialog as confirmed and dismisses it.
 */
class ConfirmClickListener(
    private val confirmed: Ref.BooleanRef,
    private val dialog: CustomDialog,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * All three branches are identical; the flag is written before dismiss() so anything reacting
     * to the dismissal already finds it true.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                confirmed.element = true;
                dialog.dismiss()
            }
            1 -> {
                confirmed.element = true;
                dialog.dismiss()
            }
            else -> {
                confirmed.element = true;
                dialog.dismiss()
            }
        }
    }
}
