/*
 * Click listener that opens the XXPermissions permission page for the single permission given,
 * started from the Fragment held as activity, and then dismisses the dialog.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog

class PermissionRequestClickListener(
    private val dialog: CustomDialog,
    private val activity: Fragment,
    private val permission: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        XXPermissions.startPermissionActivity(activity, arrayOf(permission))
        dialog.dismiss()
    }
}
