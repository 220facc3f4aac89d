/*
 * Handles the confirm button by opening the system permission settings screen for one permission
 * through XXPermissions, then dismissing the dialog it belongs to.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog

class PermissionSettingsClickListener(
    private val dialog: CustomDialog,
    private val activity: FragmentActivity,
    private val permission: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        XXPermissions.startPermissionActivity(activity, arrayOf(permission))
        dialog.dismiss()
    }
}
