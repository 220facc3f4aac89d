/*
 * Runs one of three login entry actions, chosen by clickIndex. Google and phone login each go
 * through the storage permission check first, which is handed the action to follow. Any other
 * index shows the device information preview dialog with no permission check.
 */
package com.elronor.wego_login.activity.login

import android.view.View
import app.permissions.PermissionRegistry
import app.ui.dialog.DialogBindListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.permission.multiCheckPermission
import com.calvenor.android.R

class LoginOptionClickListener(
    val activity: LoginActivity,
    val clickIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickIndex) {
            0 -> {
                activity.multiCheckPermission(
                    PermissionRegistry.storagePermissions,
                    activity.permissionLauncher,
                    GoogleLoginAction(activity)
                )
            }

            1 -> {
                // PhoneLoginAction is passed as a single object, while GoogleLoginAction is built
                // anew on each click.
                activity.multiCheckPermission(
                    PermissionRegistry.storagePermissions,
                    activity.permissionLauncher,
                    PhoneLoginAction
                )
            }

            // 用户设备信息预览
            else -> {
                CustomDialog.show(
                    DialogBindListener(R.layout.dialog_layout_preview_user_device_information, 0)
                )
            }
        }
    }
}
