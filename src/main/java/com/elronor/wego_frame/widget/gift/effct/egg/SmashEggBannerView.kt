/*
 * Shows the smash-egg banner as a local SVGA animation. The layout is inflated into this view and
 * bound in init, so binding is set before any other call. canPlay gates playback on a cached
 * switch. bindData fills the animation with the avatar, the gift picture and the nickname text,
 * and resetView hides the view again.
 */
package com.elronor.wego_frame.widget.gift.effct.egg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.ext.convertWithEllipsis
import com.elronor.wego_core.frame.bean.SmashEggBannerInfo
import com.elronor.wego_frame.widget.lucky.AbstractLuckyView
import com.calvenor.android.R
import app.binding2.BannerBinding

/**
 * 砸蛋横幅
 */
class SmashEggBannerView(
    context: Context,
    attrs: AttributeSet?
) : AbstractLuckyView(context, attrs, 0) {

    val binding: BannerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_smash_egg_banner, this)
        binding = BannerBinding.bind(this)
    }

    override fun canPlay(): Boolean {
        return DemoCache.getRoomFunBannerSwitch()
    }

    override fun bindData(data: Any?) {
        // Unchecked cast: null or any other type throws here instead of being skipped.
        data as SmashEggBannerInfo
        // A missing avatar or gift URL becomes an empty string, so the dynamic bean always gets
        // non-null values.
        val avatar = data.avatar ?: ""
        val giftPicture = data.giftUrl ?: ""
        // The nickname is cut to 5 characters before it is put into the reward text.
        val text = context.getString(
            com.elronor.wego_core.R.string.room_smash_egg_banner_reward_text,
            data.nick.convertWithEllipsis(5)
        )
        binding.bannerImageView.setVisible()
        binding.bannerImageView.loadLocal(
            "egg/smash_egg_banner.svga",
            svgaConfigNoCacheLoop,
            SVGADynamicBean.toSmashEggBannerSVGADynamicBean("egg/smash_egg_banner.svga", avatar, giftPicture, text)
        )
    }

    override fun resetView() {
        // Hides the whole root and not only the animation view.
        binding.root.setGone()
        binding.bannerImageView.setGone()
        binding.bannerImageView.d()
        binding.bannerImageView.k()
    }
}
