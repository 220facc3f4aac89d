/*
 * Clears the shared confirm flag before dismissing, so a dismiss callback that reads it afterwards
 * treats the cancel as a decline.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class VisitorDialogCancelClickListener(
    private val isClickedConfirm: Ref.BooleanRef,
    private val dialog: CustomDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        isClickedConfirm.element = false
        dialog.dismiss()
    }
}
