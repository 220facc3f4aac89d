/*
 * Shows a red packet's sender avatar, nick and gold amount in a banner that slides across the
 * screen. bindData fills the views from a RedPackageInfo. createCustomEnterAnim builds an
 * ObjectAnimator that moves the view's x from beyond one screen edge to beyond the other, mirrored
 * for right-to-left layouts. resetView hides the banner. The room service is created on first
 * access.
 */
package com.elronor.wego_frame.widget.gift.effct.packet

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import app.binding2.RedPacketItemBinding
import coil.load
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.longan.getString
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_frame.service.RoomFrameServiceImpl
import com.elronor.wego_frame.widget.lucky.AbstractLuckyView
import com.calvenor.android.R
import java.util.Locale

class RedPacketBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AbstractLuckyView(context, attrs, 0) {

    private val binding: RedPacketItemBinding

    /**
     * Unsynchronized lazy, so initialization is not guarded against concurrent first access.
     */
    private val roomFrameServiceLazy = lazy(LazyThreadSafetyMode.NONE) {
        RoomFrameServiceImpl()
    }
    val roomFrameService: RoomFrameServiceImpl
        get() = roomFrameServiceLazy.value

    init {
        inflate(context, R.layout.layout_widget_room_red_packet_banner, this)
        binding = RedPacketItemBinding.bind(this)
        // A tap on another room's packet offers to switch to that room (DebouncedClickListener 3).
        setOnClickListener(DebouncedClickListener(this, this, 3))
    }


    override fun bindData(data: Any?) {
        // Any data that is not a RedPackageInfo, including null, throws ClassCastException here.
        with(data as RedPackageInfo) {
            // 设置红包主播头像
            binding.avatarView.load(avatar)
            // 设置红包主播name
            binding.userNameTextView.text = nick
            // 设置红包金币文案
            val bananerText = String.format(
                Locale.US,
                getString(com.elronor.wego_core.R.string.room_lucky_bag_banner),
                "", totalGold
            )
            // The format string gets an empty string and totalGold as its two arguments. Locale.US
            // keeps number formatting independent of the device locale, and the result is parsed
            // as HTML.
            binding.subContentTextView.text = bananerText.fromHtml()
        }
    }


    override fun resetView() {
        setGone()
    }

    override fun createCustomEnterAnim(): ObjectAnimator {
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Example, left-to-right on a 1080 px wide screen: x runs from 1080 to minus the pixel
        // value of 228 dp, so the banner enters at the right and leaves past the left edge.
        // Right-to-left swaps the two ends.
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        // 定义动画的起始位置和结束位置
        val startX = if (isRtl) {
            -Dimens.dp2px(228f).toFloat()
        } else {
            screenWidth
        }

        val endX = if (isRtl) {
            screenWidth
        } else {
            -Dimens.dp2px(228f).toFloat()
        }
        // 创建 ObjectAnimator
        val animator = ObjectAnimator.ofFloat(this, "x", startX, endX).apply {
            // One duration covers the whole crossing from start to end position.
            duration = _showAnimTime // 动画持续时间
            interpolator = PacketEaseInterpolator() // 可根据需要设置不同的插值器
            addListener(RedPacketAnimatorListener(this@RedPacketBannerView, 1))
            addListener(RedPacketAnimatorListener(this@RedPacketBannerView, 0))
        }
        return animator
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
