/*
 * One listener class serves four views of the verify-code screen, and the action code given at
 * construction picks its behaviour. Codes 0 and 1 both open the country list through ARouter with
 * REQUEST_SELECT_COUNTRY, so the choice returns in the activity's onActivityResult. Code 2 asks
 * the presenter for an SMS code. Any other code submits the phone number and the entered code to
 * IAuthCore for login.
 */
package com.elronor.wego_login.activity.verify

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_framework.dialog.showWaitDialog

class VerifyCodeClickListener(
    val activity: VerifyCodeLoginActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ARouter.getInstance().build("/login/activity/country/list")
                    .navigation(activity, VerifyCodeLoginActivity.REQUEST_SELECT_COUNTRY)
            }
            1 -> {
                ARouter.getInstance().build("/login/activity/country/list")
                    .navigation(activity, VerifyCodeLoginActivity.REQUEST_SELECT_COUNTRY)
            }
            2 -> {
                val phone = activity._binding.phoneNumberEditText.text.toString().trim()
                // The check comes after trim, so an input of only spaces counts as empty: a toast
                // is shown and neither the wait dialog nor the request starts.
                if (phone == "") {
                    activity.toast(R.string.input_phone)
                } else {
                    activity.showWaitDialog()
                    // The number is sent as country code, hyphen, phone: countryCode "86" with
                    // phone "12345" gives "86-12345".
                    activity.mvpPresenter.requestSmsCode(activity.countryInfo.countryCode + "-" + phone, "1")
                }
            }
            else -> {
                // This branch shows the wait dialog and sends both trimmed fields without checking
                // them, using the same "code-phone" format as action 2.
                activity.showWaitDialog()
                val phone = activity._binding.phoneNumberEditText.text.toString().trim()
                val code = activity._binding.verifyNumberEditText.text.toString().trim()
                CoreManager.getCore(IAuthCore::class.java).phoneVerifyLogin(
                    activity.countryInfo.countryCode + "-" + phone,
                    code
                )
            }
        }
    }
}
