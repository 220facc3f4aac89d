/*
 * Routes the forgotten-password screen's clicks by index: 0 and 1 both open the country list with
 * request code 10001, 2 requests an SMS code, and any other index submits the entered code for
 * checking. Both presenter calls send the number as countryCode, a hyphen, then the trimmed input.
 */
package com.elronor.wego_login.activity.forget

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.R
import com.elronor.wego_framework.dialog.showWaitDialog

class ForgetPwdClickListener(private val activity: ForgetPwdActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                ARouter.getInstance().build("/login/activity/country/list")
                    .navigation(activity, 10001)
            }

            1 -> {
                ARouter.getInstance().build("/login/activity/country/list")
                    .navigation(activity, 10001)
            }

            2 -> {
                // An empty number stops with a toast before the wait dialog appears.
                val phone = activity.binding.phoneNumberEditText.text.toString().trim()
                when {
                    phone.isEmpty() -> {
                        activity.toast(R.string.input_phone)
                    }

                    else -> {
                        activity.showWaitDialog()
                        // For example, country code 44 and input 7700900123 give 44-7700900123.
                        val fullPhone = activity.countryInfo.countryCode + "-" + phone
                        activity.mvpPresenter.requestSmsCode(fullPhone, "2")
                    }
                }
            }

            else -> {
                activity.showWaitDialog()
                // Phone and code are read at click time, so edits made after a failed check are
                // used on the next tap.
                val phone = activity.binding.phoneNumberEditText.text.toString().trim()
                val smsCode = activity.binding.verifyNumberEditText.text.toString().trim()
                val fullPhone = activity.countryInfo.countryCode + "-" + phone
                activity.showWaitDialog()
                activity.mvpPresenter.checkSmsCode(fullPhone, smsCode)
            }
        }
    }
}
