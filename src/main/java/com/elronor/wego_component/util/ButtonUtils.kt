package com.elronor.wego_component.util

import android.os.SystemClock

/**
 * Guards a view against repeated taps.
 */
object ButtonUtils {
    private const val INTERVAL_MS = 500L
    private var lastClickTime = 0L
    private var lastViewId = -1

    /** True when the view with [viewId] was tapped less than 500 ms ago. */
    @JvmStatic
    fun isFastDoubleClick(viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = viewId == lastViewId && now - lastClickTime < INTERVAL_MS
        lastClickTime = now
        lastViewId = viewId
        return fast
    }
}
