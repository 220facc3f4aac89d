/*
 * Dismisses the dialog it was built with on any click; the clicked view is unused.
 */
package com.elronor.wego_component.google

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class GooglePlayCancelClickListener (
    private val dialog: CustomDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
