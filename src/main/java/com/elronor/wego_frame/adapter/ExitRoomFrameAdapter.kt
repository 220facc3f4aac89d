/*
 * Binds each live room of the exit-room list to one row: host nick, room title, online count,
 * country flag and avatar. As a LoadMoreModule adapter it can use the list library's load-more
 * paging to append more rooms.
 */
package com.elronor.wego_frame.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.calvenor.android.R

// 退出直播间框架页面适配器
class ExitRoomFrameAdapter : BaseQuickAdapter<LiveRoomInfo, BaseViewHolder>(R.layout.dialog_layout_exit_frame_list_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo) {
        holder.setText(R.id.list_item_user_name_text_view, item.nick)
        holder.setText(R.id.list_item_room_title_text_view, item.title)
        // The count goes to the view's own setup method, so how the number is shown is decided
        // inside OnlineNumDynamicView.
        holder.getView<OnlineNumDynamicView>(R.id.home_live_item_count_text_view).setupOnlineNumDynamicView(item.onlineNum)
        // countryInfo may be null, and the safe call then passes null to load instead of throwing.
        holder.getView<ImageView>(R.id.list_item_country_flag_image_view)
            .load(item.countryInfo?.countryIcon)
        holder.getView<ImageView>(R.id.avatar_image_view)
            .load(item.avatar)
    }
}
