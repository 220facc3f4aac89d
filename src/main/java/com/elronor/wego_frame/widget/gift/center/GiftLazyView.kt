/*
 * Shows gift, rocket, egg, red-packet and relationship effects in a room. While attached to a
 * window it subscribes to five event types and turns them into messages posted 200 ms later to a
 * GiftUiHandler. Ordinary and multi-target gifts also take a second path. handleMultiGiftMsg
 * launches one pooled image per receiver, which scales up, flies from the sender's mic point to
 * mid-screen, holds there, then lands on the receiver's point and is removed from the layout.
 * Detaching cancels the subscriptions, clears the pool and drops every pending message and delayed
 * runnable.
 */
package com.elronor.wego_frame.widget.gift.center

import android.view.View
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import android.animation.Animator
import coil.Coil
import coil.request.ImageRequest
import com.drake.channel.receiveEventHandler
import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.barrage.State
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.gift.event.GiftReceiveEvent
import com.elronor.wego_core.im.event.egg.RoomSmashEggEvent
import com.elronor.wego_core.im.event.redpacket.RedPackageEvent
import com.elronor.wego_core.im.event.rocket.RoomRocketEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.pools.GiftTrackPools
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.calvenor.android.R
import app.binding2.GiftBannersBinding
import jobs.JobRegistry
import com.blankj.utilcode.util.SizeUtils
import android.animation.AnimatorListenerAdapter

/**
 * The constructor inflates the layout into this view, binds it and installs the child-change
 * listener before any event can arrive, because subscriptions only start in onAttachedToWindow.
 */
class GiftLazyView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Exposed as a plain Java field. Its comboGiftView takes every accepted gift, and its
     * barrageView takes the live state.
     */
    @JvmField
    val binding: GiftBannersBinding

    /**
     * Landing point for a receiver with no mic point: 50 dp by 20 dp converted to pixels.
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race with another
     * thread.
     */
    private val defaultRoomOwnerReceivePoint by lazy(LazyThreadSafetyMode.NONE) {
        Point(SizeUtils.dp2px(50f), SizeUtils.dp2px(20f))
    }

    /**
     * Screen centre, computed once. The middle keyframes subtract the sender point and half a gift
     * from it, so the image's centre rather than its corner sits on this point.
     */
    private val centerPoint by lazy(LazyThreadSafetyMode.NONE) {
        Point(Dimens.screenWidth / 2, Dimens.screenHeight / 2)
    }

    /**
     * Start point for a sender with no mic point. With a 1080 px screen and a 120 px gift, x is
     * 540 - 60 = 480, which centres the image horizontally.
     */
    private val defaultGiftPoint = Point(Dimens.screenWidth / 2 - Dimens.giftSize / 2, Dimens.dp2px(10f))
    /**
     * Stays null until setDefaultAnchorReceivePoint is called. Until then, receivers who are not
     * the room owner fall back to defaultRoomOwnerReceivePoint.
     */
    private var defaultAnchorReceivePoint: Point? = null


    /**
     * Multiplies both the time fraction and the scale value of every scale keyframe. Fractions 0,
     * 0.2, 0.4, 0.6, 0.8 and 1 become 0, 0.12, 0.24, 0.36, 0.48 and 0.6. Scales 0.8, 1.2, 1.8,
     * 2.8, 2.8 and 1.2 become 0.48, 0.72, 1.08, 1.68, 1.68 and 0.72.
     */
    private val keyframeScale = 0.6f
    /**
     * Receives the delayed banner messages with what codes 0 to 5 and the staggered gift
     * runnables. onDetachedFromWindow empties its queue.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) { GiftUiHandler(this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_lazy_gift_view, this)
        // Has to run after inflate, because bind looks up the children that were just added to
        // this layout.
        binding = GiftBannersBinding.bind(this)

        setOnHierarchyChangeListener(GiftChildChangeListener(this, 0))
    }

    private val keyframe0 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(0f, keyframeScale * 0.8f)
    }
    private val keyframe1 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(0.2f * keyframeScale, keyframeScale * 1.2f)
    }
    private val keyframe2 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(0.4f * keyframeScale, keyframeScale * 1.8f)
    }
    private val keyframe3 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(0.6f * keyframeScale, keyframeScale * 2.8f)
    }
    private val keyframe4 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(0.8f * keyframeScale, keyframeScale * 2.8f)
    }
    private val keyframe5 by lazy(LazyThreadSafetyMode.NONE) {
        Keyframe.ofFloat(1f * keyframeScale, keyframeScale * 1.2f)
    }

    /**
     * Built once and passed to every flying gift's animator, together with scaleYHolder. With the
     * 2400 ms duration, the last scale keyframe at fraction 0.6 falls at 1440 ms.
     */
    private val scaleXHolder by lazy(LazyThreadSafetyMode.NONE) {
        PropertyValuesHolder.ofKeyframe("scaleX", keyframe0, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5)
    }

    private val scaleYHolder by lazy(LazyThreadSafetyMode.NONE) {
        PropertyValuesHolder.ofKeyframe("scaleY", keyframe0, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5)
    }

    /**
     * Both start keyframes have the value 0 at fraction 0, so translation begins at the position
     * set by the view's layout margins.
     */
    private val translateXStart by lazy(LazyThreadSafetyMode.NONE) { Keyframe.ofFloat(0f, 0f) }
    private val translateYStart by lazy(LazyThreadSafetyMode.NONE) { Keyframe.ofFloat(0f, 0f) }


    /**
     * Built with 128. acquire may return null, in which case a fresh AppCompatImageView is
     * created. It is cleared on detach.
     */
    private val giftTrackPools by lazy(LazyThreadSafetyMode.NONE) {
        GiftTrackPools(128)
    }


    /**
     * Runs for each replay scheduled by handleGiftReceiveEvent. It checks room state, receivers
     * and room info in turn, logging and returning at the first failure. It then prices the gift,
     * animates it per receiver, schedules the banner messages and feeds the combo view.
     */
    private fun handleMultiGiftMsg(giftReceiveInfo: GiftReceiveInfo) {
        // Nothing at all happens, not even the combo view, while the room is minimized or full
        // play has not started.
        if (AvRoomDataManager.get().isMinimize || !AvRoomDataManager.get().isStartPlayFull) {
            LogUtil.e(
                "GiftLazyView",
                "onReceiveMultiGiftMsg -- giftReceiveInfo == null || isMinimize : ${AvRoomDataManager.get().isMinimize} || isStartPlayFull : ${!AvRoomDataManager.get().isStartPlayFull}"
            )
        } else {
            val targetUids = giftReceiveInfo.targetUids
            if (targetUids.isNullOrEmpty()) {
                LogUtil.e("GiftLazyView", "onReceiveMultiGiftMsg -- giftReceiveInfo != null, but targetUids is null")
            } else {
                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                if (roomInfo == null) {
                    LogUtil.e("GiftLazyView", "onReceiveMultiGiftMsg -- roomInfo == null")
                } else {
                    // Example: giftNum 3 at goldPrice 500 gives 1500. With 4 receivers the total
                    // is 6000, and personCount is set to 4.
                    val goldPrice = giftReceiveInfo.giftNum.times(giftReceiveInfo.goldPrice)
                    val totalGoldPrice = goldPrice * targetUids.size
                    giftReceiveInfo.personCount = targetUids.size

                    // Only the flying images are skipped here. The handler messages and the combo
                    // call below still run. A total of 6000 clears the 4999 bar and animates even
                    // when the room's switch is on.
                    if (totalGoldPrice < 4999 && roomInfo.isProhibitGiftEffectSwitch) {
                        LogUtil.i(
                            "GiftLazyView",
                            "onReceiveGiftMsg -- do not show small gift effect, because of totalCoin : $totalGoldPrice, isProhibitGiftEffectSwitch : ${roomInfo.isProhibitGiftEffectSwitch}"
                        )
                    } else {
                        if (giftReceiveInfo.isCanShowEffect()) {
                            // Each receiver gets its own image view and animator, all launched in
                            // the same pass and all starting from the same sender point.
                            targetUids.onEach { uid ->
                                val fromMicPosition = AvRoomDataManager.get().getMicPosition(giftReceiveInfo.uid)
                                val toMicPosition = AvRoomDataManager.get().getMicPosition(uid)
                                val micPoint = AvRoomDataManager.get().micPoint

                                var fromPoint = micPoint?.get(fromMicPosition)
                                var toPoint = micPoint?.get(toMicPosition)

                                // A null uid is checked as 0. Receivers who are not the owner
                                // prefer the anchor point set from outside, while the owner always
                                // uses the room-owner default.
                                if (toPoint == null) {
                                    if (!AvRoomDataManager.get().isRoomOwner(uid?.toLong() ?: 0L)) {
                                        toPoint = defaultAnchorReceivePoint ?: defaultRoomOwnerReceivePoint
                                    } else {
                                        toPoint = defaultRoomOwnerReceivePoint
                                    }
                                }


                                LogUtil.i("GiftLazyView", "giftTrackPools.mPoolSize : ${giftTrackPools.mPoolSize}")

                                // A view taken from the pool keeps its old layout params, and
                                // those same params are edited below rather than replaced.
                                val giftView = giftTrackPools.acquire()
                                    ?: AppCompatImageView(context)
                                var params = giftView.layoutParams as? LayoutParams



                                // With no sender mic point the image starts top-centre, 10 dp
                                // down. In RTL, the rule aligns it to the parent's end and the
                                // margin is counted from the right edge.
                                if (fromPoint == null) {
                                    fromPoint = defaultGiftPoint

                                    if (params == null) {
                                        params = LayoutParams(Dimens.giftSize, Dimens.giftSize)
                                    }
                                    if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_END)
                                        params.marginEnd = Dimens.screenWidth / 2 - Dimens.giftSize / 2
                                    } else {
                                        params.marginStart = Dimens.screenWidth / 2 - Dimens.giftSize / 2
                                    }
                                    params.topMargin = SizeUtils.dp2px(10f)

                                } else {
                                    // The sender's mic point becomes the margins. In RTL its x is
                                    // applied as an end margin after aligning to the parent's end.
                                    if (params == null) {
                                        params = LayoutParams(Dimens.giftSize, Dimens.giftSize)
                                    }
                                    if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_END)
                                        params.marginEnd = fromPoint.x
                                    } else {
                                        params.marginStart = fromPoint.x
                                    }
                                    params.topMargin = fromPoint.y
                                }

                                giftView.layoutParams = params
                                giftView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                                // Inserted at index childCount - 1, just before the current last
                                // child, so that child keeps drawing above the flying gifts.
                                addView(giftView, childCount - 1)

                                // Coil loads the gift picture asynchronously into the view. The
                                // animation starts without waiting for the image to arrive.
                                Coil.imageLoader(giftView.context).enqueue(
                                    ImageRequest.Builder(giftView.context).data(giftReceiveInfo.giftUrl).target(
                                        giftView
                                    )
                                        .build()
                                )

                                // X path: 0 at start, then the centre offset reached at 0.2 and
                                // held until 0.8, then toPoint.x - fromPoint.x at 1. Example:
                                // centre 540, sender x 100 and gift 120 give 540 - 100 - 60 = 380.
                                // A receiver at x 900 lands at 800. Over 2400 ms it arrives
                                // mid-screen at 480 ms, leaves at 1920 ms and lands at 2400 ms.
                                val keyframe1 = Keyframe.ofFloat(0.2f, (centerPoint.x - fromPoint.x - (Dimens.giftSize shr 1)).toFloat())

                                val keyframe2 =
                                    Keyframe.ofFloat(0.4f, (centerPoint.x - fromPoint.x - (Dimens.giftSize shr 1)).toFloat()).apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }

                                val keyframe3 =
                                    Keyframe.ofFloat(0.8f, (centerPoint.x - fromPoint.x - (Dimens.giftSize shr 1)).toFloat()).apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }

                                val keyframe4 =
                                    Keyframe.ofFloat(1f, (toPoint.x - fromPoint.x).toFloat()).apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }

                                // The Y path mirrors X with the same fractions, using
                                // centerPoint.y and the two points' y values.
                                val keyframe5 = Keyframe.ofFloat(0.2f, (centerPoint.y - fromPoint.y - (Dimens.giftSize shr 1)).toFloat())

                                val keyframe6 =
                                    Keyframe.ofFloat(0.4f, (centerPoint.y - fromPoint.y - (Dimens.giftSize shr 1)).toFloat()).apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }

                                val keyframe7 =
                                    Keyframe.ofFloat(0.8f, (centerPoint.y - fromPoint.y - (Dimens.giftSize shr 1)).toFloat()).apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }

                                val keyframe8 = Keyframe.ofFloat(1f, (toPoint.y - fromPoint.y).toFloat()).apply {
                                    interpolator = AccelerateDecelerateInterpolator()
                                }


                                val translationXHolder =
                                    PropertyValuesHolder.ofKeyframe(
                                        "translationX",
                                        translateXStart,
                                        keyframe1,
                                        keyframe2,
                                        keyframe3,
                                        keyframe4
                                    )
                                val translationYHolder =
                                    PropertyValuesHolder.ofKeyframe(
                                        "translationY",
                                        translateYStart,
                                        keyframe5,
                                        keyframe6,
                                        keyframe7,
                                        keyframe8
                                    )

                                // One animator drives scale and both translations on this image. A
                                // new animator is built for every receiver, but the scale holders
                                // are shared.
                                ObjectAnimator.ofPropertyValuesHolder(
                                    giftView,
                                    scaleXHolder,
                                    scaleYHolder,
                                    translationYHolder,
                                    translationXHolder
                                ).apply {
                                    duration = 2400
                                    start()
                                    // The gift image leaves when it has landed; the hierarchy
                                    // listener puts it back in the pool.
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Removes the image once the flight ends.
                                            removeView(giftView)
                                        }
                                    })
                                }
                            }
                        } else {
                            LogUtil.i(
                                "GiftLazyView",
                                "onReceiveGiftMsg -- do not show small gift effect, because of isCanShowEffect false."
                            )
                        }
                    }


                    // Scheduled whenever the gift allows effects, even if the price gate above
                    // suppressed the flying images.
                    if (giftReceiveInfo.isCanShowEffect()) {
                        handler.sendMessageDelayed(
                            handler.obtainMessage(
                                1,
                                giftReceiveInfo
                            ),
                            200
                        )
                    }

                    // Super gifts are left out here because SUPER_GIFT_RECEIVE_EVENT already sends
                    // message 0 for them directly.
                    if (!giftReceiveInfo.isRoomSuperGift()) {
                        if (giftReceiveInfo.isReachTheGiftFirstLevel(totalGoldPrice)) {
                            handler.sendMessageDelayed(
                                handler.obtainMessage(
                                    0,
                                    giftReceiveInfo
                                ),
                                200
                            )
                        }
                    }

                    // Runs for every gift that passed the room and receiver checks, with
                    // personCount already filled in.
                    binding.comboGiftView.assembleComboGift(giftReceiveInfo)
                }
            }
        }
    }

    /**
     * Collects the event subscriptions added in onAttachedToWindow so that onDetachedFromWindow
     * can cancel them together.
     */
    private val lifecycleScope = JobRegistry()

    /**
     * Subscribes on every attach. Each detach cancels the whole registry, so a view that is
     * re-attached starts again with one handler per event type.
     */
    override fun onAttachedToWindow() {
        receiveEventHandler<GiftReceiveEvent> { event -> handleGiftReceiveEvent(event) }.addTo(lifecycleScope)
        receiveEventHandler<RoomRocketEvent> { event -> handleRoomRocketEvent(event) }.addTo(lifecycleScope)
        receiveEventHandler<RoomSmashEggEvent> { event -> handleRoomSmashEggEvent(event) }.addTo(lifecycleScope)
        receiveEventHandler<RedPackageEvent> { event -> handleRedPackageEvent(event) }.addTo(lifecycleScope)
        receiveEventHandler<RelationshipEvent> { event -> handleRelationshipEvent(event) }.addTo(lifecycleScope)

        super.onAttachedToWindow()
    }

    /**
     * Subscriptions are cancelled first so that no event can queue new work. Then the pool is
     * cleared, and removeCallbacksAndMessages(null) drops both the delayed banner messages and the
     * staggered gift runnables.
     */
    override fun onDetachedFromWindow() {
        lifecycleScope.cancelAll()
        giftTrackPools.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Ordinary and multi gifts are replayed once per combo hit. The spacing is 1000 ms divided by
     * the count, kept between 50 and 200. A count of 10 gives calls at 0, 100, …, 900 ms. A count
     * of 2 clamps 500 to 200, giving 0 and 200 ms. A count of 0 or less runs once, immediately.
     */
    private fun handleGiftReceiveEvent(event: GiftReceiveEvent) {
        val giftReceiveInfo: GiftReceiveInfo = event._giftReceiveInfo
        when (event.type) {
            "GIFT_RECEIVE_EVENT", "MULTI_GIFT_RECEIVE_EVENT" -> {
                // Replay the gift once per combo hit, spread out over time
                val ignoreComboCount: Int = giftReceiveInfo.ignoreComboCountOrZero()
                for (k in 0 until (if (ignoreComboCount < 1) 1 else ignoreComboCount)) {
                    val millisUpLimited =
                        (1000 / (if (ignoreComboCount < 1) 1 else ignoreComboCount)).toLong().coerceIn(50L, 200L)
                    val delay = k * millisUpLimited
                    handler.postDelayed({
                        handleMultiGiftMsg(giftReceiveInfo)
                    }, delay)
                }
            }
            "SUPER_GIFT_RECEIVE_EVENT" -> {
                // Super gifts skip the flying images and the combo view and go straight to message
                // 0.
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        0,
                        giftReceiveInfo
                    ),
                    200
                )
            }
            else -> {}
        }
    }

    /**
     * A null event is ignored. Only the banner-notify type is forwarded, with its banner info as
     * message 5.
     */
    private fun handleRelationshipEvent(event: RelationshipEvent?) {
        if (event == null) {
            return
        }

        when (event.type) {
            "EVENT_RELATIONSHIP_BANNER_NOTIFY" -> {
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        5,
                        event.relationshipBannerInfo
                    ),
                    200
                )
            }
            else -> {}
        }
    }

    /**
     * A null event is ignored. Only the all-room red-packet banner is forwarded, as message 3
     * carrying its package info.
     */
    private fun handleRedPackageEvent(event: RedPackageEvent?) {
        if (event == null) {
            return
        }

        when (event.type) {
            "ROOM_ALL_ROOM_RED_PACKAGE_BANNER_EVENT" -> {
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        3,
                        event.redPackageInfo
                    ),
                    200
                )
            }
            else -> {}
        }
    }

    /**
     * A null event is ignored. Only rocket rewards are forwarded, with the blow-up reward model as
     * message 2.
     */
    private fun handleRoomRocketEvent(event: RoomRocketEvent?) {
        if (event == null) {
            return
        }

        when (event.type) {
            "roomRocketReward" -> {
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        2,
                        event.roomRocketBlowUpRewardModel
                    ),
                    200
                )
            }
            else -> {}
        }
    }

    /**
     * A null event is ignored. Only the smash-egg banner is forwarded, as message 4.
     */
    private fun handleRoomSmashEggEvent(event: RoomSmashEggEvent?) {
        if (event == null) {
            return
        }

        when (event.type) {
            "ROOM_SMASH_EGG_BANNER" -> {
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        4,
                        event.smashEggBannerInfo
                    ),
                    200
                )
            }
            else -> {}
        }
    }

    /**
     * Affects only receivers handled after this call who have no mic point and are not the room
     * owner.
     */
    fun setDefaultAnchorReceivePoint(point: Point) {
        defaultAnchorReceivePoint = point
    }

    /**
     * Passes the state straight to the barrage view inside the inflated layout.
     */
    fun setLiveState(state: State) {
        binding.barrageView.setLiveState(state)
    }

    /**
     * Gives Java callers a static way to reach the private pool of a given view.
     */
    companion object {
        /** The pool the flying gift images return to (GiftChildChangeListener). */
        @JvmStatic
        fun peekGiftTrackPools(view: GiftLazyView): GiftTrackPools = view.giftTrackPools
    }
}
