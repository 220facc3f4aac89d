/*
 * Releases the gift banner handler whenever it is invoked and ignores the view it is given.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import com.opensource.svgaplayer.SVGAImageView

internal class SvgaLoadedCallback(private val handler: GiftBannerHandler) :
    (SVGAImageView) -> Unit {
    override fun invoke(view: SVGAImageView) {
        handler.release()
    }
}
