/*
 * Builds an outline covering the view's full current width and height with corners rounded by a
 * fixed 10 dp radius, recomputed from the view's size each time the outline is requested.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

/**
 * Rounds the corners of the collapsed effects window.
 */
class RoundRectOutlineProvider : ViewOutlineProvider() {
    /**
     * The dp value is converted to pixels once, when the provider is created, using the display
     * density at that moment.
     */
    private val radius = SizeUtils.dp2px(10f).toFloat()

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
