/*
 * Banner for a lucky-gift or starlight-gift win. bindData picks one of three SVGA files from the
 * gift's ratio; a ratio below 250 resets the view and shows no banner. Once loaded, the SVGA's
 * dynamic slots get the winner's avatar, a digit bitmap of the ratio and a centred HTML caption.
 * canPlay gates display on the DemoCache banner switch. The roomFrameServiceImpl field is filled
 * in init by ARouter injection.
 */
package com.elronor.wego_frame.widget.lucky

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.getLifecycleOwner
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.setCustomDynamicImage
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.moshi.limitLength
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.calvenor.android.R
import app.binding2.LuckyBagBannerBinding
import java.util.Locale

class StarLightGiftBannerView(context: Context, attributeSet: AttributeSet?) :
    AbstractLuckyView(context, attributeSet, 0) {

    val _binding: LuckyBagBannerBinding

    /**
     * Paint used to lay out the caption: 20 px, white, anti-aliased.
     */
    private val textPaint: TextPaint =
        TextPaint().also {
            it.textSize = 20f
            it.color = Color.WHITE
            it.isAntiAlias = true
        }

    @Autowired
    lateinit var roomFrameServiceImpl: RoomFrameServiceProvider

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_common_banner, this)
        _binding = LuckyBagBannerBinding.bind(this)
        // Fills roomFrameServiceImpl; until this runs, reading the lateinit field throws.
        ARouter.getInstance().inject(this)

        // A tap opens the winner's room (DebouncedClickListener 5).
        setOnClickListener(DebouncedClickListener(this, this, 5))

    }

    override fun bindData(giftInfo: Any) {
        giftInfo as LuckyGiftInfo
        val ratio = giftInfo.proportionNotNull()

        // Tiers by ratio: 1200 picks banner_3, 750 picks banner_2 and 300 picks banner_1. Anything
        // below 250 gives null, which leads to resetView.
        val banner = when {
            ratio >= 1000 -> "starLight/star_light_gift_floating_screen_banner_3.svga"
            ratio in 500..999 -> "starLight/star_light_gift_floating_screen_banner_2.svga"
            ratio in 250..499 -> "starLight/star_light_gift_floating_screen_banner_1.svga"
            else -> null
        }

        if (banner.isNullOrEmpty()) {
            resetView()
        } else {
            _binding.luckyBagBannerSvga.apply {
                e(
                    banner,
                    svgaConfigNoCacheLoop,
                    {
                        // The first callback resets the view; the second fills the slots.
                        resetView()
                    },
                    {
                        // Runs in the SVGA view's lifecycle scope and is skipped when no lifecycle
                        // owner is found.
                        _binding.luckyBagBannerSvga.getLifecycleOwner()?.lifecycleScope?.launchMain {
                            this@e.setCustomDynamicImage(giftInfo.avatar, "avatar", 100, 100, true)
                            // Composes the ratio into a digit bitmap for the "text4" slot.
                            val bitmap = ProportionProducer.composeNumberBitmap(this@StarLightGiftBannerView, ratio, false)
                            this@e.setDynamicImage(bitmap, "text4")
                            // Locale.US fixes number formatting; the arguments are the nick cut by
                            // limitLength(4), the ratio and outputGold. isStarlightGiftType
                            // chooses between the two format strings.
                            val text = String.format(
                                Locale.US,
                                context.getString(
                                    if (giftInfo.isStarlightGiftType()) com.elronor.wego_core.R.string.send_starlight_gifts_win_rebate_and_get_coins
                                    else com.elronor.wego_core.R.string.send_lucky_gifts_win_rebate_and_get_coins
                                ),
                                giftInfo.nick?.limitLength(4),
                                ratio,
                                giftInfo.outputGold
                            ).fromHtml()
                            // Builds the caption as a centred StaticLayout with the width argument
                            // 0, placed in the "text3" slot.
                            val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, 0)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .build()
                            this@e.setDynamicText(layout, "text3")
                        }
                    })
            }
        }
    }

    /**
     * Playback is allowed only while the cached room banner switch is on.
     */
    override fun canPlay(): Boolean {
        return DemoCache.getRoomFunBannerSwitch()
    }

    override fun resetView() {
        _binding.luckyBagBannerSvga.run {
            d()
            k()
        }
    }
}
