/*
 * Builds a chat message list in code: a RecyclerView fed by LorradorGameMessageAdapter, with a tip
 * at the bottom start that appears when messages arrive while the user is scrolled away from the
 * end. While the view is attached to a window, it subscribes to LorradorTextEvent and passes each
 * event's message to handleMessage. That method decides whether to follow the list or show the
 * tip. The subscription is registered in jobs and cancelled on detach. Tapping a message that has
 * sender info casts the delegate to the details activity and opens that sender's info dialog.
 */
package com.caltevex.widget.msg

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.channel.receiveEventHandler
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_component.ext.setDrawableRight
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.layoutmanager.DividerItemDecoration
import com.elronor.wego_component.layoutmanager.ScrollSpeedLinearLayoutManger
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.elronor.wego_core.lorrador.event.LorradorTextEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_frame.widget.channel.view.ViewSizeSyncListener
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.adapter.LorradorGameMessageAdapter
import com.caltevex.dialog.LorradorUserInfoDialog
import com.calvenor.android.R
import jobs.JobRegistry

class LorradorGameMessageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0),
    OnItemClickListener {

    val adapter: LorradorGameMessageAdapter
    val layoutManager: ScrollSpeedLinearLayoutManger
    var scrollDeltaX: Int = 0
    var scrollDeltaY: Int = 0
    val recyclerView: RecyclerView
    val newMessageTip: AppCompatTextView
    /**
     * Set when a message lands while the list is not at its end; cleared when the tip is tapped or
     * a new message is followed.
     */
    var hasUnreadMessages: Boolean = false
    var _delegate: LorradorGameMessageViewDelegate? by WeakReferenceDelegate()
    /**
     * Holds the event subscriptions made in onAttachedToWindow, so that onDetachedFromWindow can
     * cancel them all together.
     */
    val jobs = JobRegistry()

    init {
        adapter = LorradorGameMessageAdapter()
        adapter.setOnItemClickListener(this)

        layoutManager = ScrollSpeedLinearLayoutManger(context)

        recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            overScrollMode = View.OVER_SCROLL_NEVER
            isHorizontalScrollBarEnabled = false
            layoutManager = this@LorradorGameMessageView.layoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    this@LorradorGameMessageView.layoutManager.orientation,
                    Dimens.dp2px(12F),
                    R.color.black_transparent_0
                )
            )
            adapter = this@LorradorGameMessageView.adapter
            setHasFixedSize(true)
        }
        addView(recyclerView)

        newMessageTip = AppCompatTextView(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Dimens.marginXLarge
            ).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                bottomMargin = Dimens.dp2px(0F)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            setBackgroundResource(R.drawable.ic_audio_message_new_background)
            gravity = Gravity.CENTER
            compoundDrawablePadding = Dimens.dp2px(3F)
            setDrawableRight(R.drawable.ic_audio_message_new_anchor)
            text = context.getString(com.elronor.wego_core.R.string.message_view_bottom_tip)
            setTextColor(ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e))

            setPadding(
                Dimens.dp2px(10F),
                Dimens.dp2px(1F),
                Dimens.dp2px(10F),
                Dimens.dp2px(6F)
            )
            // Hidden at start; handleMessage shows it only when a message arrives while the list
            // is away from its end.
            setGone()

            // Tapping the tip clears the unread flag, hides the tip and jumps straight to the last
            // item, without smooth scrolling.
            setOnClickListener {
                hasUnreadMessages = false
                this@apply.setGone()
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
        addView(newMessageTip)

        recyclerView.addOnScrollListener(
            GameMessageScrollListener(this)
        )

        // Starts from an empty list scrolled to the top, so no item is visible when the first
        // message arrives.
        adapter.setList(emptyList())
        recyclerView.scrollToPosition(0)

        viewTreeObserver.addOnGlobalLayoutListener(
            ViewSizeSyncListener(1, this@LorradorGameMessageView, this@LorradorGameMessageView)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes on every attach; cancelling in onDetachedFromWindow keeps a re-attached view
        // from holding two subscriptions.
        receiveEventHandler<LorradorTextEvent> {
            handleMessage(it.lorradorChatMessage)
        }.addTo(jobs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        jobs.cancelAll()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // The click ends silently in any of three cases: the index has no item, the message has no
        // sender info, or no delegate is set.
        val lorradorChatMessage = this.adapter.getItemOrNull(index) as LorradorChatMessage? ?: return
        val lorradorUserInfo = lorradorChatMessage.lorradorUserInfo ?: return
        val listener = _delegate ?: return
        // The delegate is the details activity, which shows the sender's info dialog.
        (listener as LorradorGameMiniDetailsActivity).apply {
            LorradorUserInfoDialog(this).apply {
                if (isShowing) return
                userId = lorradorUserInfo.uid
                show()
            }
        }
    }

    // Follows new messages only while the list is scrolled to the end; otherwise shows the tip.
    private fun handleMessage(message: LorradorChatMessage) {
        val findLastCompletelyVisibleItemPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        val recyclerView = recyclerView
        val newMessageTip = newMessageTip
        val simpleQuickAdapter = adapter

        // With no fully visible item, for example while the list is empty, the message is appended
        // and the list always jumps to the new last item.
        if (findLastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
            newMessageTip.setGone()
            simpleQuickAdapter.addData(message)
            recyclerView.scrollToPosition(simpleQuickAdapter.itemCount - 1)
            return
        }

        // Measured before addData grows the count. With 5 items and item 4 fully visible, the list
        // follows the new sixth item. If only items up to 2 are fully visible, the tip is shown
        // instead.
        val canAutoScroll =
            findLastCompletelyVisibleItemPosition == simpleQuickAdapter.itemCount - 1

        simpleQuickAdapter.addData(message)
        if (canAutoScroll) {
            hasUnreadMessages = false
            newMessageTip.setGone()
            recyclerView.smoothScrollToPosition(simpleQuickAdapter.itemCount - 1)
        } else {
            hasUnreadMessages = true
            newMessageTip.setVisible()
        }
    }
}
