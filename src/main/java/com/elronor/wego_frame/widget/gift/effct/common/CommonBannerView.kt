/*
 * Shows an animated banner for either a received gift or a rocket reward, choosing the handler by
 * the runtime type of the data. GiftReceiveInfo goes to GiftBannerHandler and
 * RoomRocketBlowUpRewardModel goes to RocketBannerHandler, and both draw into the same bannerImage
 * view. It overrides the AbstractLuckyView hooks canPlay, bindData and resetView. Clicks and
 * resets dispatch on the base class's _currentData. Detaching releases both handlers and clears
 * their view references.
 */
package com.elronor.wego_frame.widget.gift.effct.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_frame.widget.gift.effct.commonbannerhandler.GiftBannerHandler
import com.elronor.wego_frame.widget.gift.effct.commonbannerhandler.RocketBannerHandler
import com.elronor.wego_frame.widget.lucky.AbstractLuckyView
import com.calvenor.android.R
import app.binding2.BannerViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * 通用Banner动画View（支持礼物和火箭奖励）
 */
class CommonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbstractLuckyView(context, attrs, 0) {

    private val binding: BannerViewBinding

    /**
     * NONE mode skips locking, so these handlers must only be touched from one thread, the view's
     * UI thread; they read binding, so they are only usable once init has assigned it.
     */
    private val giftBannerView by lazy(LazyThreadSafetyMode.NONE) {
        GiftBannerHandler(binding.bannerImage)
    }

    private val rocketBannerHandler by lazy(LazyThreadSafetyMode.NONE) {
        RocketBannerHandler(binding.bannerImage, binding.bannerText)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_common_banner, this)
        binding = BannerViewBinding.bind(this)
        setOnClickListener {
            onBannerClick()
        }
    }

    fun onBannerClick() {
        // Nothing happens when no data is current.
        when (val data = _currentData ?: return) {
            is GiftReceiveInfo -> giftBannerView.onClick()
            is RoomRocketBlowUpRewardModel -> {
                val handler = rocketBannerHandler
                // 没有房间号时不跳转
                val model = handler.rewardModel?.takeIf { !it.roomUid.isNullOrEmpty() } ?: return
                handler.roomFrameService?.launch(model.roomUid2Long, model.roomType)
            }
            else -> LogUtil.i("CommonBannerView.onBannerClick", "不支持此Banner类型， data={$data}")
        }
    }

    /**
     * Playback depends only on the cached room banner switch.
     */
    override fun canPlay(): Boolean {
        return DemoCache.getRoomFunBannerSwitch()
    }

    /**
     * Releases only the handler matching the current data, so a rocket banner never triggers a
     * gift release; null means nothing was bound.
     */
    override fun resetView() {
        setGone(binding.root)
        setGone(binding.bannerImage)
        setGone(binding.bannerText)

        when (val data = _currentData) {
            is GiftReceiveInfo -> giftBannerView.release()
            is RoomRocketBlowUpRewardModel -> rocketBannerHandler.release()
            null -> {}
            else -> LogUtil.i("CommonBannerView.stopAnimations", "不支持此Banner类型， data={$data}")
        }
    }

    /**
     * The image is shown and the text hidden before dispatch; unsupported types are only logged,
     * leaving the empty image visible.
     */
    override fun bindData(data: Any?) {
        setVisible(binding.bannerImage)
        setGone(binding.bannerText)

        when (data) {
            is GiftReceiveInfo -> giftBannerView.playGiftBanner(data)
            is RoomRocketBlowUpRewardModel -> rocketBannerHandler.playBanner(data)
            else -> LogUtil.i("CommonBannerView.playSvgA", "不支持此Banner类型， data={$data}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Touching both handlers here forces both lazy instances to be created even if only one
        // banner type is ever played.
        giftBannerView.onAttachedToWindow()
        rocketBannerHandler.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the views after release keeps the handlers from holding a detached view;
        // DynamicLoadAction checks svgaView for null and stops.
        giftBannerView.apply {
            release()
            svgaView = null
        }
        rocketBannerHandler.apply {
            release()
            svgaView = null
            textView = null
            rewardModel = null
        }
    }

}
