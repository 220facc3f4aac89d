/*
 * Callback that releases the rocket banner handler when invoked; the SVGA view argument is
 * ignored.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import com.opensource.svgaplayer.SVGAImageView

internal class RocketBannerHandlerPlaySvga1(
    private val handler: RocketBannerHandler
) : (SVGAImageView) -> Unit {

    override fun invoke(view: SVGAImageView) {
        handler.release()
    }
}
