/*
 * At application start, and only in the main process, registers a
 * RoomFrameMinimizeLifecycleCallbacks with ActivityUtils and starts a ButtonClickListener on a
 * background thread through ThreadKit.
 */
package com.elronor.wego_frame.lifecycle

import android.app.Application
import com.elronor.wego_frame.dialog.effects.SoundEffectsConfig
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.process.SystemProcessKit
import com.elronor.wego_framework.thread.ThreadKit
import com.blankj.utilcode.util.ActivityUtils
import app.dispatch.ButtonClickListener

class AppLifecycleCallbacks : IApplicationLifecycleCallbacks {

    override fun onCreate(application: Application) {
        // Other processes skip this block, so they get neither the activity callbacks nor the
        // background task.
        if(SystemProcessKit.isMainProcess(application)) {
            ActivityUtils.addActivityLifecycleCallbacks(RoomFrameMinimizeLifecycleCallbacks())
            val soundPaths = SoundEffectsConfig.soundPaths
            ThreadKit.runInThread(ButtonClickListener(application, 26))
        }
    }

}
