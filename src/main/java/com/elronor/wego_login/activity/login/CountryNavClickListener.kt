/*
 * Turns a click into one of two actions, chosen by the clickIndex fixed at construction. Indexes 0
 * and 1 both open the country list route for a result under request code 10001. Any other index
 * runs the storage permission check with FacebookLoginAction. The activity is cast on each click,
 * so the caller must pass the subclass that index expects.
 */
package com.elronor.wego_login.activity.login

import android.view.View
import app.permissions.PermissionRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.permission.multiCheckPermission
import com.elronor.wego_login.base.BaseCertActivity

class CountryNavClickListener(
    val activity: BaseCertActivity<*, *>,
    val clickIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickIndex) {
            0 -> {
                ARouter.getInstance()
                    .build("/login/activity/country/list")
                    .navigation(activity as PhoneNumberLoginActivity, 10001)
            }

            1 -> {
                ARouter.getInstance()
                    .build("/login/activity/country/list")
                    .navigation(activity as PhoneNumberLoginActivity, 10001)
            }

            else -> {
                // Throws ClassCastException here if any activity type other than LoginActivity was
                // passed.
                val loginActivity = activity as LoginActivity
                loginActivity.multiCheckPermission(
                    PermissionRegistry.storagePermissions,
                    loginActivity.permissionLauncher,
                    FacebookLoginAction(loginActivity)
                )
            }
        }
    }
}
