/*
 * Runs the confirm action of a settings dialog, picking by actionType among three actions:
 * clearing cached data, logging out, or saving an environment config and relaunching the app. The
 * dialog is dismissed after each action.
 */
package com.elronor.wego_setting.activity.setting

import android.view.View
import com.dylanc.longan.relaunchApp
import com.kongzue.dialogx.dialogs.CustomDialog
import androidx.lifecycle.lifecycleScope
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.ext.launchIo
import com.elronor.wego_framework.dialog.showWaitDialog

/**
 * The required type of target depends on actionType: SettingsActivity for 0 and 1, UriSetting for
 * any other value. A mismatch throws ClassCastException on click.
 */
class SettingsDialogClickListener(
    val dialog: CustomDialog,
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                (target as SettingsActivity).lifecycleScope.launchIo {
                    target.clearCacheData()
                }
                // The toast is shown as soon as the coroutine is launched, without waiting for
                // clearCacheData to finish.
                target.toast(R.string.setting_clears_success)
                dialog.dismiss()
            }

            1 -> {
                (target as SettingsActivity).apply {
                    // The wait dialog is shown before the logout request starts. This listener
                    // does not close it.
                    showWaitDialog(R.string.setting_logout)
                    ((mvpPresenter) as UserSettingsPresenter).accLogout()
                }
                dialog.dismiss()
            }

            else -> {
                (target as UriSetting).apply {
                    DemoCache.saveEnvConfig(this)
                }
                // The config is saved before relaunchApp, so it is already stored when the app
                // restarts.
                relaunchApp()
                dialog.dismiss()
            }
        }
    }
}
