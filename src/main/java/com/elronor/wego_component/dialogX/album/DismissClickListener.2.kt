package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Tapping only dismisses the dialog and leaves nothing else in it changed.
 */
class DismissClickListener(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
