/*
 * Runs after a confirmation dialog closes. Only if the dialog's binder set the shared isEnter flag
 * does it ask the activity's UserPresenter to bind the phone held in userInfo. Every branch calls
 * super.onDismiss first and then reads the flag. The presenter is cast to UserPresenter, so any
 * other presenter type throws ClassCastException.
 */
package com.elronor.wego_user.activity.info

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.user.UserPresenter
import kotlin.jvm.internal.Ref

/**
 * isEnter must be the same Ref instance given to the dialog's binder; a separate Ref would stay
 * false and nothing would be sent.
 */
class PhoneBindDismissCallback(private val isEnter: Ref.BooleanRef, private val activity: UserAccountSecurityActivity, private val action: Int) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        when (action) {
            // Actions 0 and 1 send channel 2, while action 2 and any other value send
            // channel 1. type (the bind action) is always 2.
            ACTION_PHONE_BIND -> {
                super.onDismiss(dialog)
                // If the dialog closes without the binder setting the flag, this branch does
                // nothing beyond the base dismiss handling.
                if (isEnter.element) {
                    val mvpPresenter = activity.mvpPresenter as UserPresenter
                    // Phone and countryInfo are passed as they are, so both are null when userInfo
                    // is null.
                    mvpPresenter.bindUserPhoneNumber(activity.userInfo?.phone, activity.userInfo?.countryInfo, type = 2, channel = 2)
                }
                return
            }
            ACTION_PHONE_UNBIND -> {
                super.onDismiss(dialog)
                if (isEnter.element) {
                    val mvpPresenter = activity.mvpPresenter as UserPresenter
                    mvpPresenter.bindUserPhoneNumber(activity.userInfo?.phone, activity.userInfo?.countryInfo, type = 2, channel = 2)
                }
                return
            }
            ACTION_PHONE_BINDING_CENSORSHIP -> {
                super.onDismiss(dialog)
                if (isEnter.element) {
                    val mvpPresenter = activity.mvpPresenter as UserPresenter
                    mvpPresenter.bindUserPhoneNumber(activity.userInfo?.phone, activity.userInfo?.countryInfo, type = 2, channel = 1)
                }
                return
            }
            else -> {
                super.onDismiss(dialog)
                if (isEnter.element) {
                    val mvpPresenter = activity.mvpPresenter as UserPresenter
                    mvpPresenter.bindUserPhoneNumber(activity.userInfo?.phone, activity.userInfo?.countryInfo, type = 2, channel = 1)
                }
                return
            }
        }
    }

    /**
     * AccountBindClickListener passes 0, 1, 2 and 3; the value 3 has no name and falls into the
     * else branch.
     */
    companion object {
        const val ACTION_PHONE_BIND = 0
        const val ACTION_PHONE_UNBIND = 1
        const val ACTION_PHONE_BINDING_CENSORSHIP = 2
    }
}
