/*
 * Fills a loaded SVGA animation with rocket reward data and sets it to play once with banner text.
 * On invocation it reads the handler's SVGA view and returns early if the view or its lifecycle
 * owner is missing. Otherwise it launches a main-thread job in that owner's scope. The job sets a
 * single loop and binds the avatar and gift images into the dynamic entity. It then attaches the
 * handler's callback and writes the formatted text into the marquee view.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGADynamicEntity
import com.elronor.wego_component.ext.getLifecycleOwner
import com.elronor.wego_component.svga.ext.setCustomDynamicImage
import com.elronor.wego_core.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.convertWithEllipsis
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel

internal class RocketBannerHandlerPlaySvga2(
    private val handler: RocketBannerHandler,
    private val data: RoomRocketBlowUpRewardModel
) : (SVGADynamicEntity) -> Unit {

    override fun invoke(load: SVGADynamicEntity) {
        val context = handler.svgaView?.context ?: return
        val lifecycleOwner = handler.svgaView?.getLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launchMain {
            // The view is read again inside the job because it can change before the job runs; if
            // it is null, nothing is applied.
            val svga = handler.svgaView ?: return@launchMain

            svga.loops = 1

            // The title and gift name are each cut to 20 characters before going into the string
            // resource, and the result is parsed as HTML.
            val text = context.getString(
                R.string.room_rocket_reward_banner_text,
                data.title.convertWithEllipsis(20),
                data.giftName.convertWithEllipsis(20)
            ).fromHtml()
            load.setCustomDynamicImage(data.avatar, "avatar", 100, 100, true)
            load.setCustomDynamicImage(data.url, "gift", 100, 100, true)
            handler.svgaView?.callback = handler.callbackListener

            handler.marqueeView?.text = text

            // Position the banner text; params of another type are replaced by null
            handler.marqueeView?.let {
                it.layoutParams = (it.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.also { params ->
                    params.marginStart = Dimens.dp2px(88f)
                    params.marginEnd = Dimens.dp2px(100f)
                    params.bottomMargin = Dimens.dp2px(50f)
                }
            }
        }
    }
}
