package com.elronor.wego_frame.widget.gift.effct.gift

import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_core.cache.DemoCacheExtension

/**
 * Size settings of the room's effects container: full screen, or a small draggable window of
 * [collapsedWidth] x [collapsedHeight] kept [edgeMargin] from the screen's side.
 */
object EffectsContainerAnim {
    /** The user's choice (saved with DemoCacheExtension); the container follows it at the next effect. */
    var giftFullScreen: Boolean = DemoCacheExtension.readGiftEffectsFullScreen()

    val fullScreen: Boolean
        get() = giftFullScreen

    val collapsedWidth: Int = SizeUtils.dp2px(100f)
    val collapsedHeight: Int = SizeUtils.dp2px(178f)
    val edgeMargin: Float = SizeUtils.dp2px(12f).toFloat()

    /** Length of the size change, in ms. */
    const val DURATION = 300L
}
