/*
 * A ConstraintLayout showing up to three online-member avatars and the room's online count, both
 * read from the AvRoomDataManager singleton. It reads them once when built. It reads them again on
 * matching room events, which it receives only while attached to a window. Tapping an avatar hands
 * that member to the OnlineActionCallback in _delegate, and the count label's taps go to a
 * ClickDispatcher.
 */
package com.elronor.wego_frame.widget.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.channel.receiveEventHandler
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

import kotlinx.coroutines.Job

import app.binding2.OnlineUserListBinding
import app.clicklisteners.ClickDispatcher

class RoomOnlineView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), OnItemClickListener {
    private val memberAdapter = RoomOnlineMemberAdapter().apply {
        setOnItemClickListener(this@RoomOnlineView)
    }

    var _delegate by WeakReferenceDelegate<OnlineActionCallback>()

    private val binding: OnlineUserListBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_online, this)
        binding = OnlineUserListBinding.bind(this)
        binding.onlineRecyclerView.apply {
            itemAnimator?.let {
                (it as? DefaultItemAnimator)?.supportsChangeAnimations = false
            }
            adapter = memberAdapter
            setHasFixedSize(true)
        }

        // This call has to come after binding is assigned, because refreshOnlineMembers writes to
        // the count view.
        refreshOnlineMembers()

        binding.onlineCountTextView.setOnClickListener(ClickDispatcher(this, 19))
    }

    private fun refreshOnlineMembers() {

        // A null or empty list leaves the adapter's earlier avatars in place rather than clearing
        // them.
        AvRoomDataManager.get().onlineMemberList?.let {
            if (it.isNotEmpty()) {
                // toList copies the list before slicing, so the adapter never holds a view onto
                // the manager's list. Five members give indices 0 to 2, and two members give both.
                val actualShowMembers = it.toList().subList(0, Math.min(3, it.size))
                memberAdapter.setList(actualShowMembers)
            }
        }

        // The count shows 1 whenever the chain yields null.
        val count = AvRoomDataManager.get().currentRoomInfo?.onlineNum ?: 1
        binding.onlineCountTextView.text = count.toString()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val onlineMember = memberAdapter.getItemOrNull(position) ?: return
        val delegate = _delegate ?: return
        delegate.showOnlineMember(onlineMember)
    }

    private var loadJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The handler is registered on each attach and its Job kept so that detach can cancel it.
        // Without that, it would keep refreshing a detached view.
        loadJob = receiveEventHandler<RoomEvent> {
            // The room's own count arrives with its entry, after the member-in that this view may have missed.
            if (it.type == "ONLINE_MEMBER_CHANGED" || it.type == "EFFECTIVELY_ENTER_ROOM") {
                refreshOnlineMembers()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
        loadJob = null
    }
}
