/*
 * Applies an edit from a closed input dialog to the details screen, but only when the dialog's
 * binder set isModified. The value is written to activity.modifyModel and shown on the matching
 * label. modifyModel changes only locally here; it is passed to updateUserInfo only by the else
 * branch of UserInfoClickListener.
 */
package com.elronor.wego_user.activity.info

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.R
import com.elronor.wego_core.user.bean.Gender
import kotlin.jvm.internal.Ref

/**
 * modifiedValue is typed Any and each branch casts it to String? or Gender?, so the value the
 * binder writes must match the action or a ClassCastException follows.
 */
class UserInfoDismissCallback(private val isModified: Ref.BooleanRef, private val modifiedValue: Ref.ObjectRef<Any>, private val activity: UserInfoDetailsActivity, private val action: Int) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        when (action) {
            ACTION_INTRO -> {
                super.onDismiss(dialog)
                if (isModified.element) {
                    val intro = modifiedValue.element as String?
                    activity.binding!!.userDescContentTextView.text = if (intro.isNullOrEmpty()) activity.getString(R.string.no_personal_intro) else intro
                    activity.modifyModel.userDesc = intro
                }
                return
            }
            ACTION_NICK -> {
                super.onDismiss(dialog)
                if (isModified.element) {
                    val nick = modifiedValue.element as String?
                    activity.modifyModel.nick = nick
                    activity.binding!!.userSettingsNickTextView.text = nick
                }
                return
            }
            else -> {
                super.onDismiss(dialog)
                if (isModified.element) {
                    // This branch serves ACTION_GENDER and every other value. Any gender other
                    // than Male, including null, is labelled female.
                    val gender = modifiedValue.element as Gender?
                    activity.modifyModel.gender = gender
                    activity.binding!!.userSettingsGenderTextView.text = activity.getString(if (gender == Gender.Male) R.string.gender_male else R.string.gender_female)
                }
                return
            }
        }
    }

    companion object {
        const val ACTION_INTRO = 0
        const val ACTION_NICK = 1
        const val ACTION_GENDER = 2
    }
}
