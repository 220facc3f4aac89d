/*
 * A FrameLayout that shows online members in a three-column grid above a become-VIP label. Tapping
 * a member follows the same route as the content list. The member's uid goes to the room fragment
 * reached through the RoomOnlineUserListDialog in _delegate, and then the dialog closes. The
 * label's taps go to a NavigationClickListener. Unlike the content list, this grid has no paging.
 */
package com.elronor.wego_frame.widget.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_frame.activity.NavigationClickListener
import com.elronor.wego_frame.adapter.RoomOnlineUserListHeaderAdapter
import com.elronor.wego_frame.dialog.online.RoomOnlineUserListDialog
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

import app.binding2.BecomeVipBinding

class RoomOnlineUserHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), OnItemClickListener {
    /**
     * Stable IDs are requested before init attaches the adapter to the grid, because RecyclerView
     * refuses to change this flag once the adapter has observers.
     */
    val headerAdapter = RoomOnlineUserListHeaderAdapter().apply {
        setHasStableIds(true)
        setOnItemClickListener(this@RoomOnlineUserHeaderView)
    }

    var _delegate by WeakReferenceDelegate<OnlineStateCallback>()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the current data gives null, and the tap is dropped.
        val onlineMember = headerAdapter.getItemOrNull(position) ?: return
        val delegate = (_delegate ?: return) as RoomOnlineUserListDialog
        val dialogCallback = delegate._delegate
        // When the dialog has no callback, no info dialog appears, but the dialog still closes.
        if (dialogCallback != null) {
            val fragment: BaseRoomDetailFragment<*, *> = dialogCallback as AudioRoomDetailsFragment
            fragment.showUserInfoDialog(onlineMember.imChatRoomMember.uid)
        }
        delegate.dismiss()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_layout_room_online_user_header, this)

        BecomeVipBinding.bind(this).apply {
            honourList.itemAnimator?.let {
                (it as? DefaultItemAnimator)?.supportsChangeAnimations = false
            }
            // With three columns, members at positions 0 to 2 fill the first row and position 3
            // starts the second.
            honourList.layoutManager = GridLayoutManager(context, 3)
            honourList.adapter = headerAdapter
            honourList.setHasFixedSize(true)

            becomeVipTextView.setOnClickListener(NavigationClickListener(5))
        }
    }
}
