/*
 * Hosts the gift-effect banner and feeds effects to a GiftEffectsPresenter. Incoming effects are
 * buffered in a local deque by enqueueEffect. A timer started in init fires every 500 ms, and
 * flushBufferedEffects moves the buffer onto the presenter's pending queue on its execute thread.
 * playEffect plays each effect in the container, first expanding it to full screen unless the
 * effect is instant or the container is already full screen. onDetachedFromWindow tears down the
 * presenter's handler threads, clears the buffer and cancels the timer.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.EffectBannersBinding
import app.dispatch.ButtonClickListener
import com.blankj.utilcode.util.SwitchTimerTask
import com.calvenor.android.R
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedDeque
import gifteffect.AnimCallbackRunnable
import gifteffect.GiftEffectInfo
import gifteffect.GiftEffectsPresenter

class GiftEffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0), AnimCallbackRunnable, EffectsDraggableContainerViewDelegate {
    @JvmField
    val binding: EffectBannersBinding
    val presenter = GiftEffectsPresenter()
    /**
     * Concurrent deque because enqueueEffect adds to it while flushBufferedEffects drains it on
     * the presenter's execute thread.
     */
    private val bufferEffectQueue = ConcurrentLinkedDeque<GiftEffectInfo>()
    /**
     * Runs the periodic task scheduled in init and is cancelled in onDetachedFromWindow.
     */
    private val timer = Timer()

    override fun onDetachedFromWindow() {
        val presenter = this.presenter
        // Handlers are cleared before their threads quit so queued posts do not run. Nulling them
        // turns later ?.post calls, such as in flushBufferedEffects, into no-ops.
        presenter.executeHandler?.removeCallbacksAndMessages(null)
        presenter.executeHandler = null
        presenter.executeThread?.quitSafely()
        presenter.executeThread = null
        presenter.postHandler?.removeCallbacksAndMessages(null)
        presenter.postHandler = null
        presenter.postThread?.quitSafely()
        presenter.postThread = null
        bufferEffectQueue.clear()
        timer.cancel()
        super.onDetachedFromWindow()
    }

    fun enqueueEffect(effect: GiftEffectInfo) {
        val container = binding.effectsContainerView
        // Effects without a resource are ignored; type 0 is dropped while an animation is playing
        if (!effect.effectUrl.isNullOrEmpty()) {
            val containerBinding = container._binding
            // Example: while the VAP or SVGA view is playing, an effect with effectType 0 returns
            // here, but other types are still queued.
            if (containerBinding.vapAnimView.isRunning() || containerBinding.svgaImage.isAnimating) {
                if (effect.effectType == 0) {
                    return
                }
            }
            // Urgent effects go ahead of everything already buffered, and a null urgent counts as
            // false.
            if (effect.urgent ?: false) {
                bufferEffectQueue.addFirst(effect)
            } else {
                bufferEffectQueue.add(effect)
            }
        }
    }

    override fun playEffect(data: Any) {
        val effect = data as GiftEffectInfo
        val container = binding.effectsContainerView
        // The index passed on is the presenter's effects count at the moment of play.
        val stackIndex = presenter.effects.size
        if (effect.instant ?: false) {
            container.setupSyncTake(effect, stackIndex)
            return
        }
        val setupSync = SetupSyncEffectsTask(container, effect, stackIndex)
        // This is an identity check. Unless expand is the full-screen instance, the container is
        // resized first and plays the effect in the resize callback; otherwise it plays at once.
        if (EffectsContainerAnim.giftFullScreen !== container.expand) {
            container.toggleViewSize(true, setupSync)
        } else
            setupSync.invoke()
    }

    // Plays the effect once the container has been expanded
    internal inner class SetupSyncEffectsTask(
        private val view: EffectsContainerView,
        private val data: GiftEffectInfo,
        private val dataIndex: Int
    ) : () -> Unit {
        override fun invoke() {
            view.setupSyncTake(data, dataIndex)
        }
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_widget_gift_effects, this)
        binding = EffectBannersBinding.bind(this)
        val presenter = this.presenter
        presenter.view = this
        // The first run comes after 500 ms, then one every 500 ms.
        timer.schedule(SwitchTimerTask(this, 2), 500, 500)
        // If postHandler is still null at this point, nothing is posted.
        presenter.postHandler?.post(ButtonClickListener(presenter, 27))
        binding.effectsContainerView._delegate = this
    }

    /**
     * Timer step (every 500 ms): the buffered effects move, in order, to the presenter's queue on
     * its execute thread.
     */
    fun flushBufferedEffects() {
        presenter.executeHandler?.post {
            while (true) {
                // The Elvis break ends the loop once poll finds the deque empty, so effects are
                // passed on in head-to-tail order.
                presenter.pending.put(bufferEffectQueue.poll() ?: break)
            }
        }
    }
}
