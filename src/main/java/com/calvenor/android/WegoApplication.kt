/*
 * Acts as the Hilt application entry point, forwarding each lifecycle and memory callback to a
 * single AppLifecycleCallbacks instance after the framework's own handling runs.
 */
package com.calvenor.android

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import app.di.AppLifecycleCallbacks

@HiltAndroidApp
class WegoApplication : Hilt_WegoApplication() {

    /**
     * Created during construction, so it already exists when attachBaseContext forwards to it.
     */
    @JvmField
    val lifecycle = AppLifecycleCallbacks()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        lifecycle.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycle.onCreate(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycle.onTrimMemory(this, level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        lifecycle.onLowMemory(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        lifecycle.onTerminate(this)
    }
}
