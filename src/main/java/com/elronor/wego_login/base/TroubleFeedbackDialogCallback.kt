/*
 * Handles the dismissal of the login-trouble dialogs as a two-stage chain, reading the shared
 * confirmed flag once the dialog has closed. Type 0 follows the third-party failure tips: if the
 * flag is set, it opens a second tips dialog offering feedback, which is wired to a type 1
 * callback. Any other type, if the flag is set, routes to the trouble feedback page and passes a
 * loginMethod derived from the host's pageType. An unconfirmed dismissal does nothing beyond the
 * base call.
 */
package com.elronor.wego_login.base

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_frame.activity.TipsDialogBinder
import kotlin.jvm.internal.Ref

/**
 * type 0: after the login failure tips, offers the trouble feedback dialog;
 * other types: opens the trouble feedback page.
 */
class TroubleFeedbackDialogCallback(
    private val confirmed: Ref.BooleanRef,
    private val hostActivity: BaseCertActivity<*, *>,
    private val type: Int
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        when (type) {
            0 -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    val msg = hostActivity.getString(R.string.login_problems_can_submit)
                    // A fresh flag for the second dialog keeps its answer separate from the first
                    // dialog's.
                    val confirmedX = Ref.BooleanRef()
                    CustomDialog.build(TipsDialogBinder(msg, hostActivity.getString(R.string.submit_feedback), hostActivity.getString(R.string.wallet_call_us), confirmedX, com.elronor.wego_component.R.layout.dialog_layout_tips, 7))
                        .setDialogLifecycleCallback(TroubleFeedbackDialogCallback(confirmedX, hostActivity, 1))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setMaskColor(ContextCompat.getColor(hostActivity, com.elronor.wego_component.R.color.black60))
                        .setCancelable(false)
                        .show(hostActivity)
                }
            }
            else -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    val pageType = hostActivity.pageType
                    ARouter.getInstance().build("/login/activity/trouble/feedback")
                        .withString(
                            "loginMethod",
                            when (pageType) {
                                PageType.Login -> "ThirdLogin"
                                PageType.PhoneLogin -> "Password"
                                else -> "VerifyCode"
                            }
                        )
                        .navigation()
                }
            }
        }
    }
}
