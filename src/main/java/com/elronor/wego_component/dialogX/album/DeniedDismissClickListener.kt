/*
 * Click listener whose only action is to dismiss the dialog it was given.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DeniedDismissClickListener(private val dialog: CustomDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
