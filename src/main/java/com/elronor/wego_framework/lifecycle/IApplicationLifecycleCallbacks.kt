package com.elronor.wego_framework.lifecycle

import android.app.Application
import android.content.Context

/**
 * Only onCreate must be implemented; the other hooks default to doing nothing, so implementers
 * override only what they need.
 */
interface IApplicationLifecycleCallbacks {
    fun onCreate(application: Application)


    /**
     * Add your hook before the content provider initialize.
     *
     * @param context the content context.
     *
     */
    fun attachBaseContext(context: Context){}

    /**
     * Notify your component application
     * @param application the application.
     */
    fun onLowMemory(application: Application) {}

    /**
     * Notify your component application
     * @param application the application.
     * @param level       the level.
     */
    fun onTrimMemory(application: Application, level: Int) {}

    /**
     * Notify your component application
     * @param application the application.
     */
    fun onTerminate(application: Application) {}
}
