/*
 * Closes the given dialog on click and does nothing else.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class LorradorShareCancelListener(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
