/*
 * Click listener that dismisses the CustomDialog passed in, whichever view was clicked.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DismissClickListener(private val dialog: CustomDialog): View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
