/*
 * Registers BGMPlayerLifecycleCallbacks as activity lifecycle callbacks when the application is
 * created, and does so only in the main process.
 */
package com.elronor.wego_main.lifecycle

import android.app.Application
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.process.SystemProcessKit
import com.blankj.utilcode.util.ActivityUtils

class MainProcessLifecycleCallbacks : IApplicationLifecycleCallbacks {
    override fun onCreate(application: Application) {
        // Other processes also run onCreate, so this check stops them from registering the
        // callbacks.
        if (SystemProcessKit.isMainProcess(application)) {
            ActivityUtils.addActivityLifecycleCallbacks(BGMPlayerLifecycleCallbacks())
        }
    }
}
