/*
 * A FrameLayout that inflates a vertical member list and forwards its taps and load-more requests
 * to a RoomOnlineUserListDialog held in _delegate. A tap asks that dialog's own _delegate, taken
 * as AudioRoomDetailsFragment, to show the member's user info, then closes the dialog. Reaching
 * the end of the list asks the dialog for the next page. Both handlers do nothing while _delegate
 * is null.
 */
package com.elronor.wego_frame.widget.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elronor.wego_frame.adapter.RoomOnlineUserListContentAdapter
import com.elronor.wego_frame.dialog.online.RoomOnlineUserListDialog
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

import app.binding2.UserHonourListBinding

class RoomOnlineUserContentView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0), OnItemClickListener, OnLoadMoreListener {
    /**
     * Property initializers run before the init block below, so the adapter and both listeners
     * already exist when init attaches the adapter to the list.
     */
    val contentAdapter = RoomOnlineUserListContentAdapter().apply {
        setOnItemClickListener(this@RoomOnlineUserContentView)
        loadMoreModule.setOnLoadMoreListener(this@RoomOnlineUserContentView)
    }

    var _delegate by WeakReferenceDelegate<OnlineDataCallback>()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position outside the current data, so a stale tap is
        // dropped.
        val onlineMember = contentAdapter.getItemOrNull(position) ?: return
        val delegate = (_delegate ?: return) as RoomOnlineUserListDialog
        val dialogCallback = delegate._delegate
        if (dialogCallback != null) {
            val fragment: BaseRoomDetailFragment<*, *> = dialogCallback as AudioRoomDetailsFragment
            fragment.showUserInfoDialog(onlineMember.imChatRoomMember.uid)
        }
        // The dialog closes even when it has no callback, so any tap that finds a member and a
        // delegate always ends the dialog.
        delegate.dismiss()
    }

    override fun onLoadMore() {
        val delegate = (_delegate ?: return) as RoomOnlineUserListDialog
        // The pre-increment stores the new page before the request, so with pageNumber 1 the
        // dialog records 2 and loads page 2.
        delegate.loadOnlineUsers(++delegate.pageNumber)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_layout_room_online_user_content, this)

        UserHonourListBinding.bind(this).apply {
            // With change animations off, updated rows redraw in place instead of cross-fading.
            honourList.itemAnimator?.let {
                (it as? DefaultItemAnimator)?.supportsChangeAnimations = false
            }
            honourList.layoutManager = LinearLayoutManager(context)
            honourList.adapter = contentAdapter
            honourList.setHasFixedSize(true)
        }
    }

}
