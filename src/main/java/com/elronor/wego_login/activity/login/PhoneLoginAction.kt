/*
 * Opens the phone-number login screen through its router path.
 */
package com.elronor.wego_login.activity.login

import app.clicklisteners.ArouterNavigator

object PhoneLoginAction : () -> Unit {
    override fun invoke() {
        ArouterNavigator.navigateTo("/login/activity/phone")
    }
}
