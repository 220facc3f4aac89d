/*
 * Lets a fragment check whether the app may post notifications, and opens the system screen where
 * the user can change that setting.
 */
package com.elronor.wego_component.ext

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.core.app.NotificationManagerCompat

/**
 * 是否允许通知
 * @receiver T
 */
fun <T: Fragment> T.areNotificationsEnabled() =
    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

/**
 * 跳转到应用的通知设置页
 */
fun <T: Fragment> T.requestNotificationsPermission() {
    // From API 26, the platform constant and package extra are used. Older versions send the same
    // action string with app_uid and app_package extras.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
    } else {
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_uid", requireContext().applicationInfo.uid)
            putExtra("app_package", requireContext().packageName)
        }
    }

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Fragment.startActivity throws if the fragment is not attached to a host.
    startActivity(intent)
}
