/*
 * Binds the VIP members in the header strip of the online user list: role icon, seat and headwear
 * artwork chosen by VIP level, VIP icon, avatar and scrolling nick. Unlike the content list it has
 * no load-more support.
 */
package com.elronor.wego_frame.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.widget.marquee.MarqueeTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_core.im.bean.member.ImOnlineMember
import com.calvenor.android.R

class RoomOnlineUserListHeaderAdapter : BaseQuickAdapter<ImOnlineMember, BaseViewHolder>(R.layout.dialog_layout_room_online_vip_user_list_item) {

    override fun convert(holder: BaseViewHolder, item: ImOnlineMember) {
        // Owner wins over admin, and 0 clears the icon on recycled rows.
        holder.setImageResource(
            R.id.user_identify_image_view,
            when {
                item.isRoomOwner -> R.drawable.ic_audio_room_online_list_owner
                item.isRoomAdmin -> R.drawable.ic_audio_room_online_list_manager
                else -> 0
            }
        )
        // Only vipLevel 8 gets the vip8 artwork. Level 7 and every other value fall to the vip7
        // headwear and seat images.
        holder.setImageResource(
            R.id.headwear_image_view,
            if (item.imChatRoomMember.vipLevel == 8) R.drawable.ic_online_user_seat_head_wear_vip8 else R.drawable.ic_online_user_seat_head_wear_vip7
        )
        holder.setImageResource(
            R.id.user_seat_image_view,
            if (item.imChatRoomMember.vipLevel == 8) R.drawable.ic_online_user_seat_vip8 else R.drawable.ic_online_user_seat_vip7
        )
        // Here the VIP icon is set from the whole vipDetailsInfo object, which may be null, not
        // from its grade URL.
        holder.getView<VipIconImageView>(R.id.online_user_vip_image_view)
            .setupVipIconImageView(item.imChatRoomMember.vipDetailsInfo)
        holder.getView<ImageView>(R.id.avatar_image_view)
            .load(item.imChatRoomMember.avatar)
        holder.getView<MarqueeTextView>(R.id.user_nick_text_view).text =
            item.imChatRoomMember.nick
    }
}
