package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import com.alibaba.android.arouter.launcher.ARouter
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.svga.ext.svgaConfigMemoryCacheNoLoop
import com.elronor.wego_component.widget.marquee.MarqueeTextView
import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel

/**
 * Plays a rocket reward on the common banner: the rocket banner animation with the winner's
 * avatar and gift, and the reward text in [textView]. A click enters the reward's room.
 */
class RocketBannerHandler(var svgaView: SVGAImageView?, var textView: MarqueeTextView?) {

    /** Injected by ARouter (RocketBannerHandler$$ARouter$$Autowired). */
    var serviceProvider: RoomFrameServiceProvider? = null

    val roomFrameService: RoomFrameServiceProvider?
        get() = serviceProvider

    val marqueeView: MarqueeTextView?
        get() = textView

    var rewardModel: RoomRocketBlowUpRewardModel? = null

    val callbackListener = BannerCallbackListener(this, 0)

    init {
        ARouter.getInstance().inject(this)
    }

    fun playBanner(data: RoomRocketBlowUpRewardModel) {
        rewardModel = data
        svgaView?.e(
            BACKGROUND_SVGA,
            svgaConfigMemoryCacheNoLoop,
            RocketBannerHandlerPlaySvga1(this),
            RocketBannerHandlerPlaySvga2(this, data)
        )
    }

    fun onAttachedToWindow() {
        svgaView?.callback = callbackListener
    }

    /** Stops the animation and clears what it showed. */
    fun release() {
        svgaView?.d()
    }

    companion object {
        private const val BACKGROUND_SVGA = "rocket/rocket_banner.svga"
    }
}
