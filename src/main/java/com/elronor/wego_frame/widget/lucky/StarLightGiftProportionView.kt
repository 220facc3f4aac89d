/*
 * Shows the cashback result of a lucky gift. Each setupLuckyGiftView call restarts the scale
 * animation and plays a coin sound when the ratio is high. It then fills the congratulation text
 * with the ratio, picks the background and coin-container drawables by ratio tier, and shows the
 * gold amount as a composed number bitmap. The layout is inflated into this view once in init, and
 * every later call reuses that binding.
 */
package com.elronor.wego_frame.widget.lucky

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dylanc.longan.getString
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.toSafeInt
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.frame.bean.SoundEffectsInfo
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_frame.dialog.effects.SoundEffectsConfig
import com.calvenor.android.R
import app.binding2.StarLightGiftBinding
import java.util.Locale

/**
 * Description:星球礼物返现View
 *
 */
class StarLightGiftProportionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    BaseProportionView(context, attrs, 0) {
    private val binding: StarLightGiftBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_star_light_gift_proportion_view, this)
        // The layout must be inflated into this view first, because bind(this) looks up the
        // children already attached here.
        binding = StarLightGiftBinding.bind(this)
    }

    override fun setupLuckyGiftView(luckyGiftInfo: LuckyGiftInfo) {
        // A call can arrive while the previous scale animation still runs, so the flag and
        // animation are cleared first; the new animation then starts from its beginning.
        if (animating) {
            setAnim(false)
            clearAnimation()
        }
        setVisible()
        val goldNum: Int = luckyGiftInfo.outputGold.toSafeInt()
        // A null ratio counts as 0, which lands in the lowest drawable tier and plays no sound.
        val proportionNum: Int = luckyGiftInfo.proportion ?: 0
        setAnim(true)
        startAnimation(getScaleAnim())
        // Sound tiers are 500 and up for the second entry, 100 to 499 for the first, and nothing
        // below 100. For example, 300 picks index 0. getOrNull gives null when the list is
        // shorter, and then no sound plays.
        val proportionSoundEffectsInfo: SoundEffectsInfo? = when {
            proportionNum >= 500 -> {
                SoundEffectsConfig.luckyCoinsSoundInfos.getOrNull(1)
            }
            proportionNum >= 100 -> {//返现比例不低于100时播放音效
                SoundEffectsConfig.luckyCoinsSoundInfos.getOrNull(0)
            }
            else -> {
                null
            }
        }
        proportionSoundEffectsInfo?.let {
            RtcEngineManager.get().playEffects(it)
        }
        binding.proportionTextView.setText(
            String.format(
                Locale.US,
                getString(com.elronor.wego_core.R.string.congratulations_on_getting_coins_back),
                proportionNum
            ).fromHtml()
        )
        // Five tiers: below 50 is level1, 50 to 249 level2, 250 to 499 level3, 500 to 999 level4,
        // and 1000 and up level5. Negative values fall to level1. These bounds differ from the
        // sound thresholds, so 60 gets level2 art but no sound.
        val backgroundResource = when {
            proportionNum >= 1000 -> {
                R.drawable.ic_star_light_gift_currency_proportion_level5
            }
            proportionNum in 500 until 1000 -> {
                R.drawable.ic_star_light_gift_currency_proportion_level4
            }
            proportionNum in 250 until 500 -> {
                R.drawable.ic_star_light_gift_currency_proportion_level3
            }
            proportionNum in 50 until 250 -> {
                R.drawable.ic_star_light_gift_currency_proportion_level2
            }
            else -> {
                R.drawable.ic_star_light_gift_currency_proportion_level1
            }
        }
        setBackgroundResource(backgroundResource)
        // Uses the same bounds as the background, so the coin container always matches the
        // background level.
        val proportionCoinsResource = when {
            proportionNum >= 1000 -> {
                R.drawable.ic_star_light_gift_currency_gold_container_level5
            }
            proportionNum in 500 until 1000 -> {
                R.drawable.ic_star_light_gift_currency_gold_container_level4
            }
            proportionNum in 250 until 500 -> {
                R.drawable.ic_star_light_gift_currency_gold_container_level3
            }
            proportionNum in 50 until 250 -> {
                R.drawable.ic_star_light_gift_currency_gold_container_level2
            }
            else -> {
                R.drawable.ic_star_light_gift_currency_gold_container_level1
            }
        }
        binding.proportionCoinsImageView.setImageResource(proportionCoinsResource)
        // The gold amount is drawn as a composed bitmap rather than as text in a TextView.
        val bitmap = ProportionProducer.composeNumberBitmap(this, goldNum, true)
        binding.goldNumImageView.setImageBitmap(bitmap)
    }
}
