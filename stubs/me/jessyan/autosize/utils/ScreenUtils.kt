// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils): screen measures.
package me.jessyan.autosize.utils

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
