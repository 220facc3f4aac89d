/*
 * Handles the two buttons of the login trouble feedback screen: index 0 opens the country list for
 * a result, and any other index validates the form and starts an upload. Checks run in order
 * (description, login method, phone or email, at least one picture), and the first failure shows a
 * toast and stops. Only a fully valid form shows the wait dialog and passes the picture paths to
 * uploadSelectPic with the submit callback.
 */
package com.elronor.wego_login.activity.feedback

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.uploadSelectPic
import com.elronor.wego_core.R
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_login.base.LoginMethod

class FeedbackClickListener(private val activity: LoginTroubleFeedbackActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The picked country comes back to the activity under request code 10001.
                ARouter.getInstance().build("/login/activity/country/list")
                    .navigation(activity, 10001)
            }

            else -> {
                // Trimming drops every character at or below the space code, so a description of
                // only blanks or control characters counts as empty.
                val describe = activity._binding.loginTroubleDescribeEditText.text.toString().trim { it <= ' ' }
                if (describe.isEmpty()) {
                    activity.toast(R.string.please_describe_the_problem_in_detail_which_you_facing)
                    return
                }

                when (activity.selectedLoginMethod) {
                    LoginMethod.Invalid -> {
                        activity.toast(R.string.please_fill_in_all_required_fields_before_submitting)
                    }

                    else -> {
                        val phone = activity._binding.phoneNumberEditText.text.toString().trim { it <= ' ' }
                        val email = activity._binding.mailEditText.text.toString().trim { it <= ' ' }
                        if (phone.isEmpty() && email.isEmpty()) {
                            activity.toast(R.string.please_fill_in_all_required_fields_before_submitting)
                        } else {
                            // Items whose filePath is null are skipped, so only entries with a
                            // path count toward the one-picture minimum.
                            val selected = activity.photosAdapter.data
                                .filter { it.filePath != null }
                                .map { it.filePath!! }
                            if (selected.isEmpty()) {
                                activity.toast(R.string.please_upload_relevant_pictures_of_the_problem_you_facing)
                                return
                            }
                            activity.showWaitDialog()
                            activity.uploadSelectPic(selected, LoginTroubleFeedbackActivitySubmitLoginFeedback1(activity, describe, phone, email))
                        }
                    }
                }
            }
        }
    }
}
