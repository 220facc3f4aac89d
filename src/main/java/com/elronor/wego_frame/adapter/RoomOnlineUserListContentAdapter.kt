/*
 * Binds the ordinary members of the room's online user list, one row per ImOnlineMember. Almost
 * everything is read from its imChatRoomMember: role icon, gender and age badge, VIP-styled nick,
 * VIP icon and row background, country flag, wealth and charm level icons, and avatar with
 * headwear. LoadMoreModule lets the list use the library's load-more paging.
 */
package com.elronor.wego_frame.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_core.im.bean.member.ImOnlineMember
import com.calvenor.android.R

class RoomOnlineUserListContentAdapter : BaseQuickAdapter<ImOnlineMember, BaseViewHolder>(R.layout.dialog_layout_room_online_normal_user_list_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ImOnlineMember) {
        // Owner is checked before admin, so a member flagged as both gets the owner icon. The
        // value 0 clears the image, so a recycled row does not keep another member's role icon.
        holder.setImageResource(
            R.id.user_identify_image_view,
            when {
                item.isRoomOwner -> R.drawable.ic_audio_room_online_list_owner
                item.isRoomAdmin -> R.drawable.ic_audio_room_online_list_manager
                else -> 0
            }
        )
        holder.getView<UserGenderView>(R.id.user_gender_background_text_view)
            .setupUserGenderView(item.imChatRoomMember.gender, item.imChatRoomMember.age)
        holder.getView<VipExclusiveTextView>(R.id.user_nick_text_view).bindUserName(
            item.imChatRoomMember.vipLevel,
            item.imChatRoomMember.nick
        )
        holder.getView<VipIconImageView>(R.id.online_user_vip_image_view)
            .setupVipIconImageView(item.imChatRoomMember.vipDetailsInfo?.vipGradeUrl)
        holder.getView<ImageView>(R.id.user_background_image_view)
            .load(item.imChatRoomMember.vipDetailsInfo?.roomOnlineUserUrl)
        holder.getView<ImageView>(R.id.user_country_image_view)
            .load(item.imChatRoomMember.countryInfo?.countryIcon)
        // A null picture URL becomes an empty string, which hides the wealth icon. The load call
        // runs either way.
        val experLevelPic = item.imChatRoomMember.experLevelPic ?: ""
        holder.getView<ImageView>(R.id.wealth_level_icon_image_view).run {
            visible(experLevelPic.isNotEmpty())
            load(experLevelPic)
        }
        // The charm icon follows the same rule and is shown only when its URL is not empty.
        val charmLevelPic = item.imChatRoomMember.charmLevelPic ?: ""
        holder.getView<ImageView>(R.id.charm_level_icon_image_view).run {
            visible(charmLevelPic.isNotEmpty())
            load(charmLevelPic)
        }
        // Avatar and headwear both come from the whole member object, which is handed to
        // UserAvatarView.
        holder.getView<UserAvatarView>(R.id.user_avatar_image_view)
            .loadUserHeaderWear(item.imChatRoomMember)
    }
}
