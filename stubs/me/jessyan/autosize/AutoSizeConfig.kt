// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: scales each
// activity's density so that the screen is designWidthInDp wide, unless the activity is a
// CancelAdapt or no design width is set.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import com.blankj.utilcode.util.Utils
import me.jessyan.autosize.internal.CancelAdapt

class AutoSizeConfig private constructor() {

    /**
     * Starts at 0, so nothing is adapted until the app sets it, whereas the library reads it from
     * the manifest's design_width_in_dp meta-data.
     */
    var designWidthInDp = 0
    var onAdaptListener: onAdaptListener? = null
    private var log = false

    fun setLog(log: Boolean): AutoSizeConfig = apply { this.log = log }

    private fun adapt(activity: Activity) {
        // Only CancelAdapt is honoured, whereas the library also lets an activity supply its own
        // size through CustomAdapt.
        if (designWidthInDp <= 0 || activity is CancelAdapt) return
        onAdaptListener?.onAdaptBefore(activity, activity)
        val system = activity.application.resources.displayMetrics
        val density = system.widthPixels.toFloat() / designWidthInDp
        val screen = Resources.getSystem().displayMetrics // never adapted, so the user's font scale stays
        val fontScale = screen.scaledDensity / screen.density
        setDensity(activity.resources.displayMetrics, density, fontScale)
        setDensity(activity.application.resources.displayMetrics, density, fontScale)
        if (log) Log.d("AutoSize", "${activity.javaClass.name} density $density")
        onAdaptListener?.onAdaptAfter(activity, activity)
    }

    private fun setDensity(metrics: DisplayMetrics, density: Float, fontScale: Float) {
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        metrics.scaledDensity = density * fontScale
    }

    companion object {
        private val shared by lazy {
            AutoSizeConfig().also { config ->
                Utils.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = config.adapt(activity)
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                    override fun onActivityStarted(activity: Activity) = config.adapt(activity)
                    override fun onActivityResumed(activity: Activity) = Unit
                    override fun onActivityPaused(activity: Activity) = Unit
                    override fun onActivityStopped(activity: Activity) = Unit
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                    override fun onActivityDestroyed(activity: Activity) = Unit
                })
            }
        }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = shared
    }
}
