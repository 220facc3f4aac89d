/*
 * Sets the shared flag before dismissing, so the flag already holds true when the dismiss
 * callbacks run and read it.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class VisitorDialogConfirmClickListener(
    private val isClickedConfirm: Ref.BooleanRef,
    private val dialog: CustomDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        isClickedConfirm.element = true
        dialog.dismiss()
    }
}
