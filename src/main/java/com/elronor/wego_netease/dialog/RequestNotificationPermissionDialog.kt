package com.elronor.wego_netease.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import databinding.DialogLayoutRequestNotificationPermissionBinding
import kotlin.jvm.internal.Ref

/**
 * The ask-for-notifications dialog: the close icon only closes it; the turn-on button marks
 * isClicked before closing it, so the dismiss callback can open the settings.
 */
class RequestNotificationPermissionDialog(
    private val isClicked: Ref.BooleanRef,
    layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        DialogLayoutRequestNotificationPermissionBinding.bind(v).apply {
            ivDialogClose.setOnClickListener { dialog.dismiss() }
            tvTurnOnNotifications.setOnClickListener {
                isClicked.element = true
                dialog.dismiss()
            }
        }
    }
}
