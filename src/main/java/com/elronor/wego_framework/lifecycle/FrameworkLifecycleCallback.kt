/*
 * On application creation, sets up logging and then DialogX, but only in the main process, so the
 * app's other processes skip both.
 */
package com.elronor.wego_framework.lifecycle

import android.app.Application
import com.kongzue.dialogx.DialogX
import com.elronor.wego_framework.process.SystemProcessKit
import com.elronor.wego_framework.xlog.XLogKit

/**
 * @Description 框架自身接管的生命周期
 */
class FrameworkLifecycleCallback : IApplicationLifecycleCallbacks{

    override fun onCreate(application: Application) {
        // isMainProcess compares the package name with the current process name, so a process with
        // a suffixed name gets no setup.
        if (SystemProcessKit.isMainProcess(application)) {
            // 初始化日志
            XLogKit.init(application)
            // 初始化 DialogX
            DialogX.DEBUGMODE = false
            DialogX.onlyOnePopNotification = true
            DialogX.onlyOnePopTip = true
            DialogX.init(application)
        }
    }
}
