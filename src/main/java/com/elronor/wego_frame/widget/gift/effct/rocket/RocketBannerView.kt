/*
 * Shows a rocket-reward banner. It plays a background SVGA that is memory-cached and does not
 * loop, and a block passed alongside it fills in avatar and gift images and an HTML-styled line of
 * text. A BannerCallbackListener is attached to the image view only while this view is attached to
 * a window. canPlay gates playback on a cached switch. Clicking the banner reads the currently
 * bound reward and launches its room.
 */
package com.elronor.wego_frame.widget.gift.effct.rocket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elronor.wego_component.ext.getLifecycleOwner
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.svgaConfigMemoryCacheNoLoop
import com.elronor.wego_component.svga.ext.setCustomDynamicImage
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.convertWithEllipsis
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel
import com.elronor.wego_frame.service.RoomFrameServiceImpl
import com.elronor.wego_frame.widget.gift.effct.commonbannerhandler.BannerCallbackListener
import com.elronor.wego_frame.widget.lucky.AbstractLuckyView
import com.calvenor.android.R
import app.binding2.BannerTextBinding
import androidx.lifecycle.lifecycleScope

class RocketBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AbstractLuckyView(context, attrs, 0) {

    /**
     * The service is created on first use with no locking; its only use is in joinRoomFromReward,
     * reached from the click listener.
     */
    private val roomFrameService: RoomFrameServiceImpl by lazy(LazyThreadSafetyMode.NONE) { RoomFrameServiceImpl() }

    private val binding: BannerTextBinding

    /**
     * The listener is built with this view and 2. It is set on the image view in
     * onAttachedToWindow and cleared in onDetachedFromWindow.
     */
    private val bannerCallback: BannerCallbackListener

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_rocket_banner, this)
        binding = BannerTextBinding.bind(this)
        bannerCallback = BannerCallbackListener(this, 2)
        // The listener reads _currentData at click time, so a click before any data is bound does
        // nothing.
        setOnClickListener { joinRoomFromReward(this) }
    }

    override fun canPlay(): Boolean = DemoCache.getRoomFunBannerSwitch()

    override fun bindData(data: Any) {
        data as RoomRocketBlowUpRewardModel
        val textView = binding.bannerTextView
        // The text stays hidden until the coroutine below fills it in.
        textView.setGone()
        val imageView = binding.bannerImageView
        imageView.setVisible()

        imageView.e(
            BACKGROUND_SVGA,
            svgaConfigMemoryCacheNoLoop,
            {
                // The first block only calls resetView, which hides the root, image and text.
                resetView()
            },
            {
                // If no context is available, the block returns and leaves the text hidden.
                val context = binding.bannerImageView.context ?: return@e
                // If no lifecycle owner is found, nothing is launched and the text stays hidden.
                // Because the work runs in the owner's lifecycleScope, it is cancelled when that
                // owner is destroyed.
                imageView.getLifecycleOwner()?.lifecycleScope
                    ?.launchMain {
                        // The title and gift name each pass through convertWithEllipsis(20). The
                        // string resource takes them in that order, and fromHtml turns its markup
                        // into styled text.
                        val title = data.title.convertWithEllipsis(20)
                        var giftName = data.giftName.convertWithEllipsis(20)
                        val text = context.getString(
                            com.elronor.wego_core.R.string.room_rocket_reward_banner_text,
                            title,
                            giftName
                        ).fromHtml()

                        // The avatar and gift URLs are set as dynamic images on the block's
                        // receiver under the keys "avatar" and "gift", each at 100 by 100 with the
                        // flag true.
                        this@e.setCustomDynamicImage(
                            data.avatar,
                            "avatar",
                            100,
                            100,
                            true
                        )
                        this@e.setCustomDynamicImage(
                            data.url,
                            "gift",
                            100,
                            100,
                            true
                        )
                        binding.bannerTextView.text = text
                        // The words, hidden while the banner loads, show with its pictures.
                        textView.setVisible()

                        // Margins are applied only when the params are ConstraintLayout.LayoutParams; dp values become
                        // pixels through Dimens.dp2px.
                        val layoutParams = textView.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.marginStart = Dimens.dp2px(88f)
                        layoutParams?.marginEnd = Dimens.dp2px(100f)
                        layoutParams?.bottomMargin = Dimens.dp2px(50f)
                        // Assigning layoutParams back makes the view lay out again, so the new
                        // margins take effect.
                        textView.layoutParams = layoutParams
                    }
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setting the callback on attach and clearing it on detach means the image view holds the
        // listener only while the banner is on screen.
        binding.bannerImageView.setCallback(bannerCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.bannerImageView.setCallback(null)
    }

    override fun resetView() {
        binding.rootView.setGone()
        binding.bannerImageView.setGone()
        binding.bannerTextView.setGone()
        binding.bannerImageView.d()
        binding.bannerImageView.k()
    }

    companion object {
        private const val BACKGROUND_SVGA = "rocket/rocket_banner.svga"

        /**
         * If roomUid is "12345", the method launches room 12345L with roomType. If there is no
         * bound data, or roomUid is null or not a number such as "abc", it returns without doing
         * anything.
         */
        fun joinRoomFromReward(view: RocketBannerView) {
            val data = view._currentData as RoomRocketBlowUpRewardModel? ?: return
            val roomId = data.roomUid?.toLongOrNull() ?: return
            view.roomFrameService.launch(roomId, data.roomType)
        }
    }
}
