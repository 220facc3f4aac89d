/*
 * Starts a Facebook sign-in from the login screen: it shows the wait dialog, makes the activity
 * the social-login delegate, then launches.
 */
package com.elronor.wego_login.activity.login

import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_framework.dialog.showWaitDialog

class FacebookLoginAction(
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        activity.showWaitDialog()
        activity._socialLogin.apply {
            _delegate = activity
            launch(LoginType.Facebook)
        }
    }
}
