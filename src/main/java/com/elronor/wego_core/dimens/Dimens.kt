package com.elronor.wego_core.dimens

import android.util.Size
import com.blankj.utilcode.util.f_2
import com.obdarel.sdk.pri_mini.PriFileUtils
import com.elronor.wego_framework.constants.GlobalConfig
import density.DensityUtils
import display.ViewFinder

/**
 * Every val below is computed once, on first access to Dimens, so the app context must already be
 * set by then.
 */
object Dimens {
    val roomLevelSize = Size(dp2px(30f), dp2px(12f))
    val robotSize = dp2px(10f)
    @JvmField
    val privacyChatTranslateX: Int = dp2px(28f)
    val statusBarHeight = ViewFinder.getStatusBarHeight()
    val screenWidth = f_2.G()
    val screenHeight = f_2.F()
    val textMsgPaddingHor = dp2px(16f)

    val giftSize = dp2px(80f)
    val marginXLarge = dp2px(24f)
    val headwearSize = PriFileUtils.toPx(40f)
    val headwearSize_80 = PriFileUtils.toPx(80f)
    val headwearSize_120 = PriFileUtils.toPx(120f)
    val headwearSize_160 = PriFileUtils.toPx(160f)
    val medalSize = dp2px(40f)
    val medalSize_120 = dp2px(120f)
    val lorradorSpaceSize = dp2px(68f)
    val agencyRoomSpace = dp2px(5f)

    val medalSmallSize = dp2px(18f)

    val medalLargeSize = dp2px(32f)

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        return DensityUtils.dp2px(GlobalConfig.appContext, dpValue)
    }

    @JvmStatic
    fun sp2px(dpValue: Float): Int {
        // With no context yet, this returns 0 rather than throwing. For non-negative input, adding
        // 0.5 before truncating rounds half up: 10f at scale 2.75 gives 28.
        val context = GlobalConfig.appContext ?: return 0
        val scale = context.resources.displayMetrics.scaledDensity
        return (dpValue * scale + 0.5f).toInt()
    }
}
