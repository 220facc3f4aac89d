/*
 * Reports true through onResult, then dismisses the given dialog, ignoring the TextView it
 * receives.
 */
package com.caltevex.dialog

import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog

private class CountDownFinishHandler(
    private val onResult: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<TextView, Unit> {

    override fun invoke(it: TextView) {
        onResult.invoke(true)
        dialog.dismiss()
    }
}
