/*
 * Shows floating room text messages as barrage items that scroll right to left across one of two
 * fixed-height lanes. Incoming room events are queued in mQueueInfos, and a free lane is handed to
 * the handler as message 1 with the lane index in arg1. showBarrage lays out one item, animates it
 * and, once the item has fully entered the screen, frees its lane and sends message 1 again.
 * mState also serves as the lock for the queue and the lane flags, which event delivery, handler
 * callbacks and detach all touch.
 */
package com.elronor.wego_frame.widget.gift.barrage

import android.content.Context
import android.graphics.Rect
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import coil.load

import com.drake.channel.receiveEventHandler
import com.qualerix.library_utils.log.LogUtil
import kotlin.math.roundToInt
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.barrage.BallisticInfo
import com.elronor.wego_core.frame.bean.barrage.BarrageInfo
import com.elronor.wego_core.frame.bean.barrage.State
import com.elronor.wego_core.im.attachment.custom.TextMsgFloatingAttachment
import com.elronor.wego_core.im.event.room.RoomEvent
import com.calvenor.android.R

import app.binding2.BarrageViewItemBinding
import jobs.JobRegistry

import java.util.LinkedList
import java.util.Queue

import kotlin.LazyThreadSafetyMode

class BarrageView : FrameLayout {
    // Two barrage lanes, each with its own top margin and busy flag
    val mState: Array<BallisticInfo> by lazy(LazyThreadSafetyMode.NONE) {
        arrayOf(BallisticInfo().apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.dp_176)
        }, BallisticInfo().apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.dp_261)
        })
    }

    private val mReceiver: JobRegistry = JobRegistry()
    /**
     * Pending items wait here until a lane is free.
     */
    val mQueueInfos: Queue<BarrageInfo> by lazy(LazyThreadSafetyMode.NONE) { LinkedList<BarrageInfo>() }
    private val _handler: BarrageHandler by lazy(LazyThreadSafetyMode.NONE) { BarrageHandler(this) }
    /**
     * Read only in showBarrage; any other value makes items skip their on-screen animation.
     */
    private var liveState = State.Resume

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Only ROOM_TEXT_MSG_FLOATING events carrying a TextMsgFloatingAttachment with a non-null
     * payload are queued; others are ignored.
     */
    private fun onEvent(event: RoomEvent) {
        if (event.type == "ROOM_TEXT_MSG_FLOATING") {
            val attachment = event.chatRoomMessage?.attachment
            if (attachment is TextMsgFloatingAttachment) {
                attachment._roomTextMsgFloating?.let {
                    val barrageInfo = BarrageInfo.init(it)
                    synchronized(mState) {
                        mQueueInfos.add(barrageInfo)
                        // Hand the new item to the first free lane
                        for (i in 0 until 2) {
                            if (!mState[i].state) {
                                Message().apply {
                                    what = 1
                                    arg1 = i
                                }.let { message -> _handler.sendMessage(message) }
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * index must be 0 or 1, matching a lane in mState.
     */
    fun showBarrage(index: Int, i: BarrageInfo) {
        // -2 is WRAP_CONTENT; only the top margin varies per lane.
        val layoutParams = LayoutParams(-2, -2).apply {
            synchronized(mState) {
                topMargin = mState[index].topMargin
            }
        }
        BarrageViewItemBinding.inflate(LayoutInflater.from(context)).apply binding@{
            root.layoutParams = layoutParams
            LogUtil.d("BarrageView", "showItem avatar: " + i.avatar)
            circleAvatarImage.load(i.avatar)

            val measureText = i.message
            val rect = Rect()
            messageText.paint.getTextBounds(measureText, 0, measureText.length, rect)
            // Text pixel width plus a fixed dp_73 extra gives the total item width used for the
            // animation and timing.
            val measuredWidth = rect.width() + resources.getDimensionPixelOffset(R.dimen.dp_73)

            messageText.text = i.message

            val screenWidth = Dimens.screenWidth
            // Time in ms for the item to travel its own width at screenWidth per 3500 ms; for a
            // 1080 px screen and 540 px item, 540 / (1080 / 3500) ≈ 1750 ms.
            val time = (
                measuredWidth.toFloat() / (screenWidth.toFloat() / 3500f)
            ).roundToInt()

            LogUtil.d("BarrageView", "offsetTime: $time")

            // When not resumed, no view is added, yet the delayed step below still runs, so the
            // item is consumed without being shown.
            if (liveState == State.Resume) {
                TranslateAnimation(
                    screenWidth.toFloat(),
                    -measuredWidth.toFloat(),
                    0f,
                    0f
                ).apply {
                    // Total travel is screenWidth + measuredWidth, so this duration keeps the
                    // speed constant: 1080 + 540 px over 5250 ms in the example above.
                    duration = 3500 + time.toLong()
                    interpolator = LinearInterpolator()
                    setAnimationListener(
                        BarrageRemoveListener(
                            time, this@BarrageView, this@binding
                        )
                    )
                }.let {
                    root.startAnimation(it)
                    addView(root)
                }
            }
            // Free the lane shortly after the item has fully scrolled in, then show the next one
            _handler.postDelayed({
                synchronized(mState) {
                    mState[index].state = false
                }
                LogUtil.d("BarrageView", "postDelayed: $time")
                Message().apply {
                    what = 1
                    arg1 = index
                }.let { message -> _handler.sendMessage(message) }
            }, (time + 200).toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes on every attach; the subscription is cancelled again in onDetachedFromWindow.
        receiveEventHandler<RoomEvent> { onEvent(it) }.addTo(mReceiver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Null drops every pending message and delayed lane release, so nothing runs against the
        // detached view; the lane flags are then reset by hand below.
        _handler.removeCallbacksAndMessages(null)
        mReceiver.cancelAll()
        synchronized(mState) {
            mQueueInfos.clear()
            mState.forEach { it.state = false }
        }
    }

    fun setLiveState(value: State) {
        liveState = value
    }
}
