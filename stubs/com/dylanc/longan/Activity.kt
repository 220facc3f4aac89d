// Stand-in for the Longan utility library (com.dylanc.longan), which no registry here serves:
// the activity and context helpers the app calls, done through Android's own APIs and utilcode.
package com.dylanc.longan

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils

/** Whether [permission] is granted to this app. */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Whether every one of [permissions] is granted to this app. */
fun Context.arePermissionsGranted(vararg permissions: String): Boolean =
    permissions.all { isPermissionGranted(it) }

/** Runs [onBackPressed] instead of the default back handling. */
fun ComponentActivity.doOnBackPressed(onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    })
}

/** Opens [url] in a browser; false when no app can open it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** Restarts the app from its launcher activity. */
fun relaunchApp() = AppUtils.relaunchApp()

/** The simple class name of the receiver, for logs. */
val Any.TAG: String get() = javaClass.simpleName
