/*
 * Builds a vertical panel with a header row (an expand icon plus a tab indicator) above a view
 * pager of three message lists: all, chat and gift. Each incoming RoomMsgEvent is offered to every
 * list. Each list appends its filtered form, then either follows the bottom or raises a tip when
 * the user has scrolled up. The indicator is bound to the pager, and tab clicks arrive through the
 * delegate override to switch pages. The message subscription is made once in init and kept in a
 * job registry that is cancelled on detach.
 */
package com.elronor.wego_frame.widget.channel.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.drake.channel.receiveEventHandler
import com.dylanc.longan.getString
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.common_base.widget.viewpager.RtlViewPagerFixed
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.magicindicator.MagicIndicator
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.im.event.msg.RoomMsgEvent
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import com.drake.channel.sendEvent
import jobs.JobRegistry
import pager.ViewListPagerAdapter
import indicator.IndicatorCallback
import java.util.concurrent.CopyOnWriteArrayList
import com.elronor.wego_core.R as CoreR

class MessageChannelView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0), CommonMagicIndicatorAdapterDelegate {

    private val disposables : JobRegistry = JobRegistry()

    val expandIcon : AppCompatImageView
    private val viewPager : RtlViewPagerFixed
    /**
     * Set through setMessageChannelViewDelegate; the expand-icon click does nothing while this is
     * null.
     */
    private var _delegate : IndicatorCallback? by WeakReferenceDelegate()

    /**
     * Indexed by ChannelType ordinal: 0 is the plain MessageView, 1 a ReportFilterView with kind
     * 0, 2 one with kind 1, in the same order as the tab titles and pager pages.
     */
    val channelViews:CopyOnWriteArrayList<MessageView>

    /**
     * The expand click sends the negation of this value to the presenter and to the state event.
     */
    var expanded = false

    /**
     * Last anchor size applied by ViewSizeSyncListener kind 0, compared on each layout to skip an
     * unchanged height.
     */
    var lastWidth = 0
    var lastHeight = 0

    init {
        orientation = VERTICAL

        val magicIndicator = MagicIndicator(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, Dimens.dp2px(34f))
        }

        expandIcon = AppCompatImageView(context,null).apply {
            layoutParams = ViewGroup.LayoutParams(Dimens.dp2px(25f), Dimens.dp2px(25f))
            setImageResource(R.drawable.icon_room_message_channel_up)
            setOnClickListener {
                _delegate?.let {
                    // toggle the message channel state and relayout the seats
                    val expand = !expanded
                    // The delegate must be an AudioRoomDetailsFragment; any other
                    // IndicatorCallback makes this cast throw.
                    val fragment = it as AudioRoomDetailsFragment
                    fragment.mvpPresenter.setRoomMsgChannelExpanded(expand)
                    sendEvent(RoomEvent.roomMsgChannelStateUpdate(expand, fragment.mvpPresenter.currRoomInfo), null)
                    // After the new state is stored and broadcast, the seats are laid out again
                    // for the 20-seat count.
                    fragment.refreshMicCount(MicrophoneSeatsType.SeatsOf20.seatCount)
                }
            }
        }

        viewPager = RtlViewPagerFixed(context,null).apply {
            id = R.id.rtl_view_pager
            // Height 0 with weight 1 lets the pager take whatever height remains under the header
            // row.
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0).apply {
                weight = 1f
                setMargins(0, Dimens.textMsgPaddingHor, 0, 0)
            }
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Title order must match the channelViews order, since tab position is used directly as
        // the pager item.
        val mTitleDataList =  arrayOf<String?>(
            getString(CoreR.string.live_msg_all),
            getString(CoreR.string.live_msg_chat),
            getString(CoreR.string.live_msg_gift)
        )
        val commonAdapter = CommonMagicIndicatorAdapter(mTitleDataList).commonStyle(
            CoreR.color.white50,
            R.color.color_ff57f871,
            CoreR.color.white,
            16f,
            4f,
            14f,
            textStyle = Typeface.DEFAULT
        ).apply {
            // Inside apply the adapter is the innermost receiver, so an adapter member named
            // _delegate is chosen before this view's own private field.
            _delegate = this@MessageChannelView
        }

        // Indexed adds must come in ascending order: adding GIFT at index 2 into an empty list
        // would throw IndexOutOfBoundsException.
        channelViews = CopyOnWriteArrayList<MessageView>().apply {
            add(ChannelType.ALL.ordinal, MessageView(context))
            add(ChannelType.CHAT.ordinal, ReportFilterView(context, 0))
            add(ChannelType.GIFT.ordinal, ReportFilterView(context, 1))
        }

        // Header row: icon first, then the indicator, centred vertically.
        LinearLayoutCompat(context).apply {
            addView(expandIcon)
            addView(magicIndicator)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }.let { this.addView(it) }

        addView(viewPager)

        // update on message coming
        receiveEventHandler<RoomMsgEvent> { event ->
            channelViews.forEach { view ->
                val message = event.chatRoomMessage
                // A view handles the message only when accepts returns false for it.
                if (!view.accepts(message)) {
                    // Taken before the message is added; -1 means no item is completely visible,
                    // as in an empty list.
                    val pos: Int = view.layoutManager.findLastCompletelyVisibleItemPosition()
                    val recyclerView = view.recyclerView
                    val bottomTipView = view.bottomTipView
                    val adapter = view.adapter
                    // visible range is empty
                    if (pos == -1) {
                        bottomTipView.setGone()
                        // A null filter result skips only this view; return@forEach moves on to
                        // the next list.
                        val filtered = view.filterMessage(message) ?: return@forEach
                        adapter.addData(filtered)
                        recyclerView.scrollToPosition(adapter.itemCount - 1)
                    } else {
                        // Must be computed before addData grows itemCount. For example, with 10
                        // items and pos 9 the list is at the bottom, so after the add it scrolls
                        // to 10.
                        val isOnBottom = pos == adapter.itemCount - 1
                        val filtered = view.filterMessage(message) ?: return@forEach
                        adapter.addData(filtered)
                        if (isOnBottom) {
                            view.pendingRefresh = false
                            bottomTipView.setGone()
                            recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                        } else {
                            // Marks unseen messages; the tip appears only while anchorPosition is
                            // -1.
                            view.pendingRefresh = true
                            if (view.anchorPosition == -1) {
                                bottomTipView.setVisible()
                            }
                        }
                    }
                }
            }
        }.addTo(disposables)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = commonAdapter
        commonNavigator.adjustMode = false
        magicIndicator.navigator = commonNavigator
        // Draws dividers only between titles, not at the ends.
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val commonStateAdapter = ViewListPagerAdapter(channelViews)

        viewPager.apply {
            // With three pages, a limit of 2 or more keeps every list attached from any tab.
            // Hidden lists therefore keep taking messages.
            offscreenPageLimit = 3
            adapter = commonStateAdapter
        }
        // Keeps the indicator highlight in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)

    }

    /**
     * Position equals the ChannelType ordinal of the tapped tab.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        viewPager.currentItem = position
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is made only in init, so after detach this view receives no more
        // messages even if attached again.
        disposables.cancelAll()
    }

    fun setMessageChannelViewDelegate(delegate : IndicatorCallback){
        _delegate = delegate
    }
}
