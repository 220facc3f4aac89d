/*
 * Shows a notification-permission dialog at most once per 24 hours, tracked by a timestamp kept in
 * DemoCache. The confirm callback runs only after the dialog is dismissed, and only if the turn-on
 * button was tapped; the close icon, back or outside taps skip it.
 */
package com.elronor.wego_netease.dialog

import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_core.cache.DemoCache
import com.calvenor.android.R
import android.view.View
import androidx.core.content.ContextCompat
import databinding.DialogLayoutRequestNotificationPermissionBinding

/**
 * 请求打开通知权限弹窗
 */
fun <T : Fragment> T.showRequestNotificationPermissionDialog(confirm: () -> Unit) {
    // A stored time of zero or less counts as never shown. Example: a time stored 25 hours ago is
    // below now minus 86,400,000 ms, so the dialog shows; one stored 23 hours ago is not.
    val requestTime = DemoCache.readNotificationPermissionTime()
    // 未显示过或距上次显示已超过一天
    if (requestTime <= 0 || requestTime < System.currentTimeMillis() - 24 * 60 * 60 * 1000L) {
        // 记录是否点击了开启通知
        var isClicked = false
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_request_notification_permission) {
            override fun onBind(dialog: CustomDialog, v: View) {
                DialogLayoutRequestNotificationPermissionBinding.bind(v).apply {
                    ivDialogClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    tvTurnOnNotifications.setOnClickListener {
                        // The flag is read in onDismiss, so confirm runs once the dismissal
                        // finishes rather than inside this click.
                        isClicked = true
                        dialog.dismiss()
                    }
                }
            }
        }).setMaskColor(ContextCompat.getColor(requireContext(), com.elronor.wego_core.R.color.black40))
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    if (isClicked) {
                        confirm.invoke()
                    }
                }
            }).setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
            .setExitAnimResId(R.anim.anim_common_bottom_dialog_out)
            .setCancelable(true)
        // The time is saved as soon as the dialog is shown, whatever the user then does, so every
        // showing starts a new 24-hour wait.
        DemoCache.saveNotificationPermissionTime(System.currentTimeMillis())
    }
}
