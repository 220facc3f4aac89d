/*
 * Dialog-styled version of RecentMessageView that only supplies its own list adapter. It builds
 * that adapter with a dialog row layout and registers this view for clicks, long clicks and
 * paging. Everything else comes from the base class.
 */
package com.elronor.wego_netease.widget.recent

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_netease.adapter.RecentChatListAdapter
import com.calvenor.android.R

class RecentMessageViewDialog(
    lifecycleOwner: LifecycleOwner,
    recentRvList: RecyclerView,
) : RecentMessageView(lifecycleOwner, recentRvList) {

    override fun initRecyclerView(): RecentChatListAdapter {
        val adapter = RecentChatListAdapter(R.layout.dialog_recent_list_item)
        adapter.setOnItemLongClickListener(this)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.isEnableLoadMore = true
        // Paging is not triggered while the loaded rows do not fill the visible list.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        return adapter
    }
}
