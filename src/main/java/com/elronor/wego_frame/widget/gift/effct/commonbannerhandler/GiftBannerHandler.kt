package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import android.text.TextPaint
import com.alibaba.android.arouter.launcher.ARouter
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.svga.ext.svgaConfigMemoryCacheNoLoop
import com.elronor.wego_core.gift.bean.GiftReceiveInfo

/**
 * Plays a gift on the common banner: the gift banner animation with the gift, both avatars, both
 * names and the count (DynamicLoadAction). A click enters the room the gift was sent in.
 */
class GiftBannerHandler(var svgaView: SVGAImageView?) {

    val textMinPaint: Lazy<TextPaint> = lazy(LazyThreadSafetyMode.NONE, TextMinPaintProvider)

    val textPaint: Lazy<TextPaint> = lazy(LazyThreadSafetyMode.NONE, TextPaintProvider)

    private var info: GiftReceiveInfo? = null

    val callbackListener = BannerCallbackListener(this, 3)

    fun playGiftBanner(info: GiftReceiveInfo) {
        this.info = info
        svgaView?.e(
            BACKGROUND_SVGA,
            svgaConfigMemoryCacheNoLoop,
            SvgaLoadedCallback(this),
            DynamicLoadAction(this, info)
        )
    }

    /** Enters the room of the gift on show; a gift without a room does nothing. */
    fun onClick() {
        val gift = info ?: return
        val roomId = gift.roomUid?.toLongOrNull() ?: return
        ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java)?.launch(roomId, gift.roomType)
    }

    fun onAttachedToWindow() {
        svgaView?.callback = callbackListener
    }

    /** Stops the animation and clears what it showed. */
    fun release() {
        svgaView?.d()
        info = null
    }

    companion object {
        private const val BACKGROUND_SVGA = "gift/gift_banner.svga"
    }
}
