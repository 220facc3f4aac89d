package com.elronor.wego_component.dialogX.album

import android.view.View
import androidx.fragment.app.c0_2
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog

class PermissionRequestClickListener(
    private val dialog: CustomDialog,
    private val activity: c0_2,
    private val permission: String
) : View.OnClickListener {
    /**
     * The permission screen is opened before the dialog is dismissed, so one tap does both.
     */
    override fun onClick(v: View) {
        XXPermissions.startPermissionActivity(activity, arrayOf(permission))
        dialog.dismiss()
    }
}
