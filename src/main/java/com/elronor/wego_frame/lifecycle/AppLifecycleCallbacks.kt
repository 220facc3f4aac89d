package com.elronor.wego_frame.lifecycle

import android.app.Application
import com.elronor.wego_frame.dialog.effects.SoundEffectsConfig
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.process.SystemProcessKit
import com.elronor.wego_framework.thread.ThreadKit
import kotlin.jvm.internal.n_2

class AppLifecycleCallbacks : IApplicationLifecycleCallbacks {

    override fun onCreate(application: Application) {
        // Only the main process registers the minimize callbacks and starts the runInThread task;
        // other processes skip both.
        if(SystemProcessKit.isMainProcess(application)) {
            n_2.e(RoomFrameMinimizeLifecycleCallbacks())
            val soundPaths = SoundEffectsConfig.soundPaths
            ThreadKit.runInThread(u.a(application, 26))
        }
    }

}
