/*
 * The close icon acts like cancel: it clears the shared flag first, then dismisses, so callbacks
 * see false.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class VisitorDialogCloseClickListener(
    private val isClickedConfirm: Ref.BooleanRef,
    private val dialog: CustomDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        isClickedConfirm.element = false
        dialog.dismiss()
    }
}
