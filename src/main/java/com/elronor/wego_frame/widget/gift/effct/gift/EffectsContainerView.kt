/*
 * Plays one gift effect at a time, as a VAP video or an SVGA animation, inside a container that is
 * either full screen or a small rounded window the user can drag. setupSyncTake picks the player
 * from the effect's flags and type; on success it shows the container, hides the other player and
 * plays the gift voice in full-screen mode; on failure it hides both players and dispatches
 * through updateVisibility. toggleViewSize copies the shared giftFullScreen flag into expand,
 * which also decides whether onTouchEvent drags or handles touches normally. The init block sets
 * initialX and initialY before calling toggleViewSize, because collapsed mode places the window at
 * those values.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.util.ScaleType
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerAnim.giftFullScreen
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setSimpleListener
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.GiftVoiceManager
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheNoLoopOriginal
import com.elronor.wego_component.svga.ext.loadSVGAEffects
import com.elronor.wego_component.svga.ext.setCustomDynamicImage
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_frame.widget.gift.effct.commonbannerhandler.BannerCallbackListener
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import app.binding2.EffectsFullScreenViewBinding
import com.calvenor.android.R
import app.dispatch.ButtonClickListener
import gifteffect.GiftEffectInfo
import java.io.File
import kotlin.math.abs
import androidx.lifecycle.lifecycleScope
import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.opensource.svgaplayer.SVGADynamicEntity
import com.blankj.utilcode.util.SizeUtils

class EffectsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val TAG = "EffectsContainerView"

        // The small window: its size, its distance from the screen's side, and how long the size
        // change takes (ms).
        val collapsedWidth: Int = SizeUtils.dp2px(100f)
        val collapsedHeight: Int = SizeUtils.dp2px(178f)
        val edgeMargin: Float = SizeUtils.dp2px(12f).toFloat()
        const val TOGGLE_DURATION = 300L

        /**
         * Shows or hides the container. Only the failure paths below pass dispatch = true, which
         * posts ButtonClickListener(presenter, 27); successful loads just show the view. With no
         * delegate set, dispatch does nothing. The cast assumes the delegate is a GiftEffectsView.
         */
        fun updateVisibility(
            view: EffectsContainerView,
            show: Boolean = false,
            dispatch: Boolean = false,
        ) {
            view.visible(show)
            if (dispatch) {
                // _delegate may be null, in which case nothing is posted.
                view._delegate?.apply {
                    val presenter = (this as GiftEffectsView).presenter
                    presenter.handler?.post(ButtonClickListener(presenter, 27))
                }
            }
        }
    }

    val _binding = EffectsFullScreenViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_widget_effects_container, this))
    /**
     * Read only by updateVisibility, to reach the presenter that receives the dispatch.
     */
    var _delegate by WeakReferenceDelegate<EffectsDraggableContainerViewDelegate>()

    // --------------scaling params--------------
    val _outlineProvider: ViewOutlineProvider by lazy(LazyThreadSafetyMode.NONE) { RoundRectOutlineProvider() }
    /**
     * Mode currently applied to the view; it is refreshed from giftFullScreen only by
     * toggleViewSize, so the two can differ until the next toggle, which setupSyncTake checks.
     */
    var expand = giftFullScreen
    /**
     * Translation given to the collapsed window by toggleViewSize; set once in init and not
     * changed by dragging.
     */
    var initialX: Float
    var initialY: Float

    init {
        // RTL puts the window at the left margin, otherwise at the right. Example at density 3
        // with a 1080 px screen: 100 dp = 300 px and 12 dp = 36 px, so LTR gives 1080 - 300 - 36 =
        // 744.
        val initialLeft = if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
            edgeMargin.toFloat()
        } else {
            Dimens.screenWidth - collapsedWidth - edgeMargin
        }
        // Example at density 3 with a 2400 px screen: 178 dp = 534 px, and 534 × 1.8 = 961.2,
        // giving a top of 1438.8.
        val initialTop = Dimens.screenHeight - collapsedHeight * 1.8f

        initialX = initialLeft
        initialY = initialTop

        setOnClickListener(EffectsClickListener(this, 0))
        _binding.effectsFullScreenImage.setOnClickListener(EffectsClickListener(this, 1))
        _binding.svgaImage.apply {
            // Sound plays only in full screen; toggleViewSize applies the same rule on every
            // toggle.
            setVolume(if (expand) 1f else 0f)
            callback = BannerCallbackListener(this@EffectsContainerView, 1)
        }
        _binding.vapAnimView.apply {
            setMute(!expand)
            // Loop count of 1.
            setLoop(1)
            setScaleType(ScaleType.FIT_XY)
            enableVersion1(true)
            setSimpleListener(EffectsAnimListener(this@EffectsContainerView, context))
        }

        // Sets initial params so that applyFinalSize in toggleViewSize has params to update.
        layoutParams = FrameLayout.LayoutParams(
            if (expand) ViewGroup.LayoutParams.MATCH_PARENT else collapsedWidth,
            if (expand) ViewGroup.LayoutParams.MATCH_PARENT else collapsedHeight,
        )
        // Without animation, and with width still 0, this applies the size, outline, icon and
        // sound state at once.
        toggleViewSize(false)
    }

    // --------------window drag--------------
    var lastX: Float = 0f
    var lastY: Float = 0f
    var dragging: Boolean = false
    /**
     * Distance in pixels a finger must travel from the down point before a drag starts.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In full screen, touches go to the normal click handling. In collapsed mode every event
        // is consumed here, so touches do not reach the container's own click listener, while the
        // full-screen icon, being a child, still gets its touches first.
        return if (expand) {
            super.onTouchEvent(event)
        } else when (event.action) {
            MotionEvent.ACTION_DOWN -> true.also {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_UP -> true.also {
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> true.also {
                val deltaX = event.rawX - lastX
                val deltaY = event.rawY - lastY

                // lastX and lastY stay at the down point until dragging starts, so the slop is
                // measured from there. Example with a slop of 24: a 10 px move does nothing, while
                // a 30 px move starts the drag and its whole 30 px is applied.
                if (!dragging && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                    dragging = true
                }

                if (dragging) {
                    // apply new position
                    // (deltaX, deltaY) -> (newPositionX, newPositionY)
                    val newPositionX = translationX + deltaX
                    val newPositionY = translationY + deltaY
                    val parentWidth = (parent as View).width
                    val parentHeight = (parent as View).height

                    // keep the view inside the parent
                    val boundedX = newPositionX.coerceAtMost((parentWidth - width).toFloat()).coerceAtLeast(0f)
                    val boundedY = newPositionY.coerceAtMost((parentHeight - height).toFloat()).coerceAtLeast(0f)

                    // update position
                    translationX = boundedX
                    translationY = boundedY

                    // update coordinate
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            else -> true
        }
    }

    // --------------effect playback--------------
    fun setupSyncTake(data: GiftEffectInfo, playEffectQueueSize: Int) {
        LogUtil.e(TAG, "parseBufferEffectQueue.syncTake, playEffectQueueSize = $playEffectQueueSize")

        // Missing flags count as false and a missing URL as "".
        val effectUrl: String = data.effectUrl ?: ""
        val isVap: Boolean = (data.isVap ?: false)
        val isLocal: Boolean = (data.isLocal ?: false)

        // VAP accepts only a remote URL; a local VAP is treated as a failure and dispatched.
        if (isVap) {
            if (isLocal) {
                LogUtil.i(TAG, "Vap Not support local.")

                _binding.svgaImage.setGone()
                _binding.vapAnimView.setGone()
                updateVisibility(this@EffectsContainerView, show = false, dispatch = true)
                return
            }

            // Both players are left untouched until the file resolves by URL; on failure both are
            // hidden and the end is dispatched.
            VapResourceManager.downloadVap(
                vapUrl = effectUrl,
                onDownloadCompleted = { url, localPath ->
                    val vapFile: File? = VapResourceManager.getVapFileByUrl(url)

                    if (vapFile != null) {
                        updateVisibility(this@EffectsContainerView, show = true, dispatch = false)

                        _binding.svgaImage.setGone()
                        _binding.vapAnimView.setVisible()
                        _binding.vapAnimView.startPlay(vapFile)

                        // If the user switched modes while the previous effect was up, animate to
                        // the new mode; the empty callback replaces the default one.
                        if (giftFullScreen != expand) {
                            toggleViewSize(true) { }
                        }

                        // The gift voice plays only in full-screen mode.
                        if (giftFullScreen) {
                            GiftVoiceManager.playGiftEffect(data.giftVoice)
                        }

                        LogUtil.i(TAG, "parseBufferEffectQueue.onDownloadCompleted for vap: url = $url, localPath = $localPath")
                    } else {
                        _binding.svgaImage.setGone()
                        _binding.vapAnimView.setGone()
                        updateVisibility(this@EffectsContainerView, show = false, dispatch = true)
                    }
                },
                onDownloadFailed = { url, ex ->
                    LogUtil.i(TAG, "parseBufferEffectQueue.onDownloadFailed for vap: url = $url, exception = ${ex?.message}")
                    _binding.svgaImage.setGone()
                    _binding.vapAnimView.setGone()
                    updateVisibility(this@EffectsContainerView, show = false, dispatch = true)
                })
        } else {
            // rocket or default
            if (data.effectType != 2) {
                // Null avatar and text values become "" before the bean is built.
                val bean = SVGADynamicBean.toCommonSVGADynamicBean(
                    effectUrl,
                    data.avatar ?: "",
                    data.dynamicText ?: "",
                    data.dynamicSubText ?: "",
                )

                // The local flag is passed straight through as isLUCKTOP.
                _binding.svgaImage.loadSVGAEffects(
                    effect = effectUrl,
                    isLUCKTOP = isLocal,
                    svgaDynamicBean = bean,
                    onError = {
                        _binding.svgaImage.setGone()
                        _binding.vapAnimView.setGone()
                        updateVisibility(this@EffectsContainerView, show = false, dispatch = true)

                        LogUtil.i(TAG, "parseBufferEffectQueue.onError for svga")
                    },
                    dynamicBlock = {
                        _binding.vapAnimView.setGone()
                        _binding.svgaImage.setVisible()
                        updateVisibility(this@EffectsContainerView, show = true, dispatch = false)

                        if (giftFullScreen) {
                            GiftVoiceManager.playGiftEffect(data.giftVoice)
                        }

                        LogUtil.i(TAG, "parseBufferEffectQueue.onComplete for svga")
                    },
                )
            } else {
                // Type 2 gets no dynamic bean; the avatar is added afterwards in the success
                // lambda.
                _binding.svgaImage.e(
                    effectUrl,
                    svgaConfigNoCacheNoLoopOriginal,
                    {
                        _binding.svgaImage.setGone()
                        _binding.vapAnimView.setGone()
                        updateVisibility(this@EffectsContainerView, show = false, dispatch = true)

                        LogUtil.i(TAG, "parseBufferEffectQueue.onError for svga, type = Rocket")
                    },
                    {
                        // Names the lambda receiver so the coroutine below can use it.
                        val videoEntity: SVGADynamicEntity = this
                        _binding.vapAnimView.setGone()
                        _binding.svgaImage.setVisible()
                        updateVisibility(this@EffectsContainerView, show = true, dispatch = false)

                        val avatar = data.avatar
                        if (avatar != null) {
                            // If svgaImage has no lifecycle owner, the avatar is not set and the
                            // effect plays without it.
                            _binding.svgaImage.lifecycleOwner?.lifecycleScope?.launchMain {
                                videoEntity.setCustomDynamicImage(
                                    imageUrl = avatar,
                                    key = "avatar",
                                    width = 100,
                                    height = 100,
                                    isCircle = true,
                                )
                            }
                        }

                        LogUtil.i(TAG, "parseBufferEffectQueue.onComplete for svga, type = Rocket")
                    },
                )
            }
        }
    }

    // --------------size toggle--------------
    /**
     * Brings the container to the mode the user chose ([giftFullScreen]): full screen, or the small
     * rounded window at its dragged place with the full-screen icon and no sound. [animate] runs
     * the change over [TOGGLE_DURATION]; [callback] runs when the new size is set.
     */
    fun toggleViewSize(animate: Boolean, callback: () -> Unit = ToggleViewSizeCallback) {
        // expand is refreshed first, so every step below uses the new mode.
        expand = giftFullScreen
        _binding.effectsFullScreenImage.visible(!expand)
        _binding.svgaImage.setVolume(if (expand) 1f else 0f)
        _binding.vapAnimView.setMute(!expand)
        // Collapsed mode clips to the rounded outline; full screen uses the background outline
        // without clipping.
        outlineProvider = if (expand) ViewOutlineProvider.BACKGROUND else _outlineProvider
        clipToOutline = !expand

        val parentView = parent as? View
        // Full screen aims at the parent's size, falling back to the screen size when there is no
        // parent View.
        val targetWidth = if (expand) parentView?.width ?: Dimens.screenWidth else collapsedWidth
        val targetHeight = if (expand) parentView?.height ?: Dimens.screenHeight else collapsedHeight
        val targetX = if (expand) 0f else initialX
        val targetY = if (expand) 0f else initialY
        // The final params use MATCH_PARENT rather than the animated pixel size, so a full-screen
        // view keeps following its parent; params are created if the view has none.
        val applyFinalSize = {
            layoutParams = (layoutParams ?: FrameLayout.LayoutParams(0, 0)).apply {
                width = if (expand) ViewGroup.LayoutParams.MATCH_PARENT else collapsedWidth
                height = if (expand) ViewGroup.LayoutParams.MATCH_PARENT else collapsedHeight
            }
            translationX = targetX
            translationY = targetY
            callback.invoke()
        }
        // An unlaid-out view (width or height 0, as during init) has no size to animate from, so
        // the end state is applied directly.
        if (!animate || width == 0 || height == 0) {
            applyFinalSize()
            return
        }
        // Width, height and both translations run in parallel; the translation listeners get a
        // different index for expanding than for collapsing.
        AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofInt(width, targetWidth).apply { addUpdateListener(EffectUpdateListener(this@EffectsContainerView, 0)) },
                ValueAnimator.ofInt(height, targetHeight).apply { addUpdateListener(EffectUpdateListener(this@EffectsContainerView, 1)) },
                ValueAnimator.ofFloat(translationX, targetX).apply { addUpdateListener(EffectUpdateListener(this@EffectsContainerView, if (expand) 2 else 4)) },
                ValueAnimator.ofFloat(translationY, targetY).apply { addUpdateListener(EffectUpdateListener(this@EffectsContainerView, if (expand) 3 else 5)) },
            )
            duration = TOGGLE_DURATION
            addListener(object : AnimatorListenerAdapter() {
                // Runs when the set ends, cancellation included, so the exact final size, position
                // and callback always win over the last animated frame.
                override fun onAnimationEnd(animation: Animator) {
                    applyFinalSize()
                }
            })
            start()
        }
    }
}
