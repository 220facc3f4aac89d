/*
 * When the tips dialog closes with the shared flag set, opens the wallet screen at the given tab
 * and finishes the chat activity; otherwise the dialog just closes.
 */
package com.elronor.wego_netease.activity.session

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import kotlin.jvm.internal.Ref

internal class InsufficientBalanceTipsCallback(
    private val isClickable: Ref.BooleanRef,
    private val selectPosition: Int,
    private val activity: PrivacyChatSessionActivity
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        // The flag is read only at dismiss time, so it must be set before the dialog is dismissed.
        if (isClickable.element) {
            ARouter.getInstance().build("/wallet/activity/main")
                .withInt("selectPosition", selectPosition).navigation()
            activity.finish()
        }
    }
}
