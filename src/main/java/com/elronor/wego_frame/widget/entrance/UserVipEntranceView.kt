/*
 * Shows a sliding card for each VIP member who enters the room, taking entries one at a time from
 * the AvRoomDataManager queue, and passes any car entrance effect to the room fragment's gift
 * effect view. showVipEntrance fills the card and starts one shared AnimatorSet. When that set
 * ends, it clears shown and calls showVipEntrance again, so the queue drains card by card. The
 * shown flag makes a call during a running animation return without dequeuing anything.
 */
package com.elronor.wego_frame.widget.entrance

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.binding2.UserVipEntranceBinding
import coil.load
import com.qualerix.library_utils.log.LogUtil
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.des.DESKit
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import gifteffect.GiftEffectInfo

class UserVipEntranceView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private var delegateDelegate = WeakReferenceDelegate<EntranceCallback>();

    /**
     * Reads and writes go through delegateDelegate. It is used only when a car effect is queued.
     */
    var _delegate by delegateDelegate;

    val screenWidth = Dimens.screenWidth.toFloat()

    /**
     * Worked numbers, in pixels relative to the view's laid-out position: with screenWidth 1080
     * and cardWidth 504, the card slides 1080→576 in 500 ms, drifts 576→546 over 3000 ms, then
     * moves 546→294 while fading out in 500 ms, for 4 s in all.
     */
    val cardWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_168).toFloat();

    val binding: UserVipEntranceBinding

    /**
     * Built on first start and reused for every later card. The NONE mode assumes access from one
     * thread only.
     */
    private val animatorSet: AnimatorSet by lazy(LazyThreadSafetyMode.NONE) {
        val first =
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                screenWidth,
                screenWidth - cardWidth
            )
        first.duration = 500

        val second =
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                screenWidth - cardWidth,
                screenWidth - cardWidth - 30
            )
        second.duration = 3000

        val third = ObjectAnimator.ofFloat(
            this,
            "translationX",
            screenWidth - cardWidth - 30,
            screenWidth - cardWidth * 1.5f - 30
        )
        val fourth = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f)

        AnimatorSet().apply {
            removeAllListeners()

            // The inner set's 500 ms duration and easing apply to both the slide-out and the fade,
            // so they finish together.
            AnimatorSet().apply {
                playTogether(third, fourth)
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
            }.let {
                playSequentially(first, second, it)
            }

            // When the card has left, the next queued entrance (if any) is shown.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This must be cleared before the call, or showVipEntrance would return at
                    // once and the queue would stall.
                    shown = false
                    showVipEntrance()
                }
            })
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_user_vip_entrance, this)
        binding = UserVipEntranceBinding.bind(this)
    }

    var shown = false;

    fun showVipEntrance() {
        if (shown) return

        // Removes the head of the queue. It is null when the queue is empty.
        val comeIn = AvRoomDataManager.get().getAndRemoveFirstMemberComeInfo()
        val vipInfo = comeIn?.vipDetailsInfo
        // An entry without vipDetailsInfo is consumed with no card but still reaches the car
        // effect check below. In that case no animation end follows, so the next entry waits for
        // another external call.
        if (comeIn != null && vipInfo != null) {
            shown = true;
            binding.vipEntranceBackgroundImageView.load(vipInfo.entranceEffectUrlNew)
            binding.userAvatarView.loadUserHeaderWear(comeIn)
            binding.vipEntranceTextView.text = comeIn.nick

            animatorSet.start()
        } else {
            shown = false
        }

        val carVggUrl = comeIn?.carVggUrl ?: ""
        val carMp4Url = comeIn?.carMp4Url ?: ""

        // Also returns when comeIn is null, since both urls then default to empty.
        if (carVggUrl.isNullOrEmpty() && carMp4Url.isNullOrEmpty()) {
            LogUtil.d("UserVipEntranceView", "can not should show car vgg!!")
            return
        }
        val url = if (carVggUrl.isNullOrEmpty()) {
            ""
        } else {
            DESKit.desAndBase64DecryptByCar(carVggUrl);
        }
        // comeIn cannot be null in this block, because a null entry returned above.
        _delegate?.let {
            val fragment = it as BaseRoomDetailFragment<*, *>
            val giftView = fragment.getGiftLazyView()
            if (null != giftView) {
                // The mp4 effect is preferred over the decrypted vgg url when present
                val entity = GiftEffectInfo(
                    effectUrl = if (carMp4Url.isEmpty()) url else carMp4Url,
                    effectType = 0,
                    isVap = carMp4Url.isNotEmpty(),
                    avatar = comeIn!!.avatar,
                    dynamicText = comeIn.erbanNo.toString(),
                    dynamicSubText = comeIn.nick
                )
                // effectType is 0 in both cases. isVap is true only when the mp4 url is used.
                giftView.binding.giftEffectView.enqueueEffect(entity)
            }
        }
    }
}
