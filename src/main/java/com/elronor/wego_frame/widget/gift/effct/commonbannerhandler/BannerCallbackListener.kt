package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import com.opensource.svgaplayer.SVGACallback
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerView
import com.elronor.wego_frame.widget.gift.effct.rocket.RocketBannerView

/**
 * SVGA callback of the room banners and effects: when the animation has played, the target ends
 * it as its load error does. [kind] 0 releases a [RocketBannerHandler], 1 hides an
 * [EffectsContainerView] and lets the next effect play, 2 resets a [RocketBannerView], 3 releases a
 * [GiftBannerHandler].
 */
class BannerCallbackListener(private val target: Any, private val kind: Int) : SVGACallback {

    override fun onFinished() {
        when (kind) {
            0 -> (target as RocketBannerHandler).release()
            1 -> EffectsContainerView.updateVisibility(target as EffectsContainerView, show = false, dispatch = true)
            2 -> (target as RocketBannerView).resetView()
            3 -> (target as GiftBannerHandler).release()
        }
    }
}
