/*
 * Records in a shared flag whether the closing click counts as confirmed, then closes the dialog.
 * Indices 26 and 27 write false, and any other index writes true.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class FlagDismissClickListener(
    val clickedRef: Ref.BooleanRef,
    val dialog: CustomDialog,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 26 || index == 27) {
            clickedRef.element = false
            dialog.dismiss()
        } else {
            // The flag is written before dismiss() so anything reading the ref on close sees the
            // new value.
            clickedRef.element = true
            dialog.dismiss()
        }
    }
}
