/*
 * Handles the result of the runtime permission request made before a match starts. When every
 * requested permission is granted, it shows a wait dialog and asks the activity's presenter to
 * start matching with the stored launcher. With only a partial grant, it shows a centred tips
 * dialog that cannot be cancelled. That dialog's binder and its dismiss callback share one
 * BooleanRef, so the callback can read what the dialog set. Denial goes to the interface's default
 * handling.
 */
package com.caltevex.activity.create

import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.elronor.wego_frame.activity.TipsDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import kotlin.jvm.internal.Ref

class LorradorGameStartPermissionCallback(
    private val activity: BaseLorradorGameCreateRaceActivity,
    private val sudLauncher: SUDLauncher
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // all is true only when every requested permission was granted. A partial grant still
        // arrives here, with all set to false.
        if (all) {
            activity.showWaitDialog()
            activity.mvpPresenter.lorradorGameStartMatching(sudLauncher)
        } else {
            val confirm = activity.getString(com.elronor.wego_component.R.string.confirm)
            // A fresh holder on each call, so a flag left by an earlier tips dialog cannot carry
            // over into this one.
            val confirmed = Ref.BooleanRef()
            CustomDialog.build(
                TipsDialogBinder(
                    activity.getString(R.string.permission_context),
                    confirm,
                    "",
                    confirmed,
                    com.elronor.wego_component.R.layout.dialog_layout_tips,
                    15
                )
            )
                .setDialogLifecycleCallback(
                    ActionDialogDismissListener(
                        confirmed,
                        activity,
                        7
                    )
                )
                .setMaskColor(ContextCompat.getColor(activity, com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false).show(activity)
        }
    }

    /**
     * Denial adds nothing of its own and passes straight to the OnPermissionCallback default.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) =
        super.onDenied(permissions, never)
}
