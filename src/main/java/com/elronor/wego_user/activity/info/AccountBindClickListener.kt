/*
 * Handles taps on the Google and Facebook rows of the account security screen. Action 0 selects
 * Google and any other value selects Facebook. When the row shows the "unbound" string, the code
 * either opens a confirmation dialog wired to a PhoneBindDismissCallback or shows a tip toast.
 * Otherwise it shows the wait dialog and starts a social login with the activity as delegate. The
 * dialog binder and the dismiss callback share one Ref.BooleanRef, so the choice made inside the
 * dialog reaches the callback only after the dialog closes.
 */
package com.elronor.wego_user.activity.info

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_frame.activity.ConfirmDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import kotlin.jvm.internal.Ref

/**
 * Reads activity.binding with !!, so a tap must arrive only while the activity's binding is set,
 * or a NullPointerException is thrown.
 */
class AccountBindClickListener(private val activity: UserAccountSecurityActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_GOOGLE_BINDING -> {
                // The displayed row text acts as the bind state: it is compared with the localized
                // "unbound" string, so changing that label or writing other text into the row
                // changes which path runs.
                if (activity.binding!!.googleTextView.text == activity.getString(R.string.unbound)) {
                    val binding = activity.binding!!.accountBindingTextView.text
                    // With no account binding text, the result depends on the hasFaceBook flag.
                    // True opens the confirmation dialog, and false or a null userInfo shows the
                    // tip toast.
                    if (binding.isNullOrEmpty()) {
                        val isBound = activity.userInfo?.hasFaceBook ?: false
                        if (isBound) {
                            val faceBook = activity.getString(R.string.google)
                            val isEnter = Ref.BooleanRef()
                            // The trailing number for ConfirmDialogBinder and the
                            // PhoneBindDismissCallback action differ on each of the four paths
                            // (3/2 and 4/3 for Google, 1/0 and 2/1 for Facebook). The binder sets
                            // isEnter and the callback reads it after dismiss.
                            CustomDialog.show(ConfirmDialogBinder(activity, faceBook, isEnter, com.calvenor.android.R.layout.dialog_layout_user_account_bind_state_tips, 3))
                                    .setAlign(CustomDialog.ALIGN.CENTER)
                                    .setEnterAnimResId(com.calvenor.android.R.anim.anim_custom_pop_enter)
                                    .setExitAnimResId(com.calvenor.android.R.anim.anim_custom_pop_exit)
                                    .setCancelable(true)
                                    .setDialogLifecycleCallback(PhoneBindDismissCallback(isEnter, activity, 2))
                            return
                        }
                        activity.toast(R.string.user_third_unbind_tips)
                        return
                    }
                    // A non-empty account binding text skips the hasFaceBook check and opens the
                    // confirmation dialog directly.
                    val faceBook = activity.getString(R.string.google)
                    val isEnter = Ref.BooleanRef()
                    CustomDialog.show(ConfirmDialogBinder(activity, faceBook, isEnter, com.calvenor.android.R.layout.dialog_layout_user_account_bind_state_tips, 4))
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setEnterAnimResId(com.calvenor.android.R.anim.anim_custom_pop_enter)
                            .setExitAnimResId(com.calvenor.android.R.anim.anim_custom_pop_exit)
                            .setCancelable(true)
                            .setDialogLifecycleCallback(PhoneBindDismissCallback(isEnter, activity, 3))
                    return
                }
                // The wait dialog opened here is never dismissed by this listener, and _delegate
                // is reassigned to the activity on every tap before launch.
                activity.showWaitDialog()
                activity.socialLogin._delegate = activity
                activity.socialLogin.launch(LoginType.Google)
                return
            }
            else -> {
                // Mirrors the Google branch, but checks hasGoogle instead of hasFaceBook and uses
                // the Facebook label and login type.
                if (activity.binding!!.facebookTextView.text == activity.getString(R.string.unbound)) {
                    val binding = activity.binding!!.accountBindingTextView.text
                    if (binding.isNullOrEmpty()) {
                        val isBound = activity.userInfo?.hasGoogle ?: false
                        if (isBound) {
                            val faceBook = activity.getString(R.string.facebook)
                            val isEnter = Ref.BooleanRef()
                            CustomDialog.show(ConfirmDialogBinder(activity, faceBook, isEnter, com.calvenor.android.R.layout.dialog_layout_user_account_bind_state_tips, 1))
                                    .setAlign(CustomDialog.ALIGN.CENTER)
                                    .setEnterAnimResId(com.calvenor.android.R.anim.anim_custom_pop_enter)
                                    .setExitAnimResId(com.calvenor.android.R.anim.anim_custom_pop_exit)
                                    .setCancelable(true)
                                    .setDialogLifecycleCallback(PhoneBindDismissCallback(isEnter, activity, 0))
                            return
                        }
                        activity.toast(R.string.user_third_unbind_tips)
                        return
                    }
                    val faceBook = activity.getString(R.string.facebook)
                    val isEnter = Ref.BooleanRef()
                    CustomDialog.show(ConfirmDialogBinder(activity, faceBook, isEnter, com.calvenor.android.R.layout.dialog_layout_user_account_bind_state_tips, 2))
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setEnterAnimResId(com.calvenor.android.R.anim.anim_custom_pop_enter)
                            .setExitAnimResId(com.calvenor.android.R.anim.anim_custom_pop_exit)
                            .setCancelable(true)
                            .setDialogLifecycleCallback(PhoneBindDismissCallback(isEnter, activity, 1))
                    return
                }
                activity.showWaitDialog()
                activity.socialLogin._delegate = activity
                activity.socialLogin.launch(LoginType.Facebook)
                return
            }
        }
    }

    /**
     * Only the Google value is named. Callers pass any other value, including negatives, to reach
     * the Facebook branch.
     */
    companion object {
        const val ACTION_GOOGLE_BINDING = 0
    }
}
