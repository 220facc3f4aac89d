/*
 * Fills an SVGA dynamic entity with a gift banner's content: the gift image, two avatars, sender
 * and receiver names and the gift count. The work runs on the main thread in the lifecycle scope
 * of the handler's svgaView, and it reads its text paints from the same handler.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import android.text.Layout
import android.text.StaticLayout
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGADynamicEntity
import com.elronor.wego_component.svga.ext.setCustomDynamicImage
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.moshi.limitLength

internal class DynamicLoadAction(
    private val handler: GiftBannerHandler,
    private val info: GiftReceiveInfo
) : (SVGADynamicEntity) -> Unit {
    override fun invoke(entity: SVGADynamicEntity) {
        // The context is captured up front; if the view is already gone, nothing is scheduled.
        val context = handler.svgaView?.context ?: return
        handler.svgaView?.lifecycleOwner?.lifecycleScope?.launchMain {
            // The view can be cleared between scheduling and running, for example on detach, so
            // this is checked again.
            if (handler.svgaView == null) return@launchMain
            // The string keys name layers in the SVGA asset; the gift and sender avatar use
            // 100x100, the receiver avatar 80x80.
            entity.setCustomDynamicImage(info.giftUrl, "picture_tx", 100, 100, true)
            entity.setCustomDynamicImage(info.avatar, "avatar1_tx", 100, 100, true)
            entity.setCustomDynamicImage(info.targetAvatar, "avatar2", 80, 80, true)

            val text1 = (info.nick ?: "").limitLength()
            var targetNick = info.targetNick
            // A null or blank receiver name falls back to the all_micro string.
            if (targetNick.isNullOrBlank()) {
                targetNick = context.getString(R.string.all_micro)
            }
            val text2 = targetNick!!.limitLength() ?: ""
            // For example, giftNum 5 gives "x5".
            val text3 = "x${info.giftNum}"

            // Both names use the small paint and the count uses the large one.
            val smallNameLayout1 = StaticLayout.Builder.obtain(
                text1, 0, text1.length, handler.textMinPaint.value, 0
            ).setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            entity.setDynamicText(smallNameLayout1, "text1")

            val smallNameLayout2 = StaticLayout.Builder.obtain(
                text2, 0, text2.length, handler.textMinPaint.value, 0
            ).setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            entity.setDynamicText(smallNameLayout2, "text2")

            val countLayout = StaticLayout.Builder.obtain(
                text3, 0, text3.length, handler.textPaint.value, 0
            ).setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            entity.setDynamicText(countLayout, "text3")
        }
    }
}
