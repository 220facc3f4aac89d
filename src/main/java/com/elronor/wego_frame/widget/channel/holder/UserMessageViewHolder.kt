/*
 * Binds the sender row shared by chat-room holders: nick, avatar, headwear, VIP icon, levels,
 * medals and bubble, all from the message's imChatRoomMember. It is open so that
 * DefaultMessageViewHolder can call super.bind and then fill msgContainer. A null member keeps the
 * defaults: the resource nick, an empty avatar and grade 0.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import app.binding2.ChatUserItemBinding
import app.room.view.RoomHelper
import coil.load
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView
import com.elronor.wego_component.widget.level.UserLevelFlexUIModel
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.calvenor.android.R

open class UserMessageViewHolder(
    val binding: ChatUserItemBinding
) : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ChatUserItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_room_chat_user, parent, false))
    )

    val msgContainer: FrameLayout = binding.msgContainer
    val levelRecyclerView: LevelFlexRecyclerView = binding.levelListRecyclerView

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val imChatRoomMember = chatRoomMessage.imChatRoomMember
        // The same resource string is used when there is no member and when AvRoomDataManager
        // reports the member as the room owner.
        var nick: String = AppContextHolder.getString(com.elronor.wego_core.R.string.empty_s_me1, null)
        var avatar = ""
        var gradeId = 0
        var showOnMic = false
        if (imChatRoomMember != null) {
            if (AvRoomDataManager.get().isOwner(imChatRoomMember.account)) {
                nick = AppContextHolder.getString(com.elronor.wego_core.R.string.empty_s_me1, null)
            } else {
                nick = imChatRoomMember.nick
                // Nicks longer than 9 characters keep their first and last 3; abcdefghijkl becomes
                // abc...jkl, while a 9-character nick is shown whole.
                if (nick.length > 9) {
                    val first = nick.substring(0, 3)
                    val second = nick.substring(nick.length - 3, nick.length)
                    nick = first + "..." + second
                }
            }

            avatar = imChatRoomMember.avatar ?: ""
            gradeId = imChatRoomMember.vipDetailsInfo?.vipLevelInfo?.vipGrade ?: 0
        }
        // The member's bubble URL falls back to the one in its VIP details.
        binding.root.applyBubble(RoomHelper.createBubbleBackground(imChatRoomMember?.bubbleUrl ?: imChatRoomMember?.vipDetailsInfo?.bubbleUrl))

        val model = UserLevelFlexUIModel.init(imChatRoomMember)
        levelRecyclerView.bind(model)
        binding.userAvatarImageView.load(avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }

        // The headwear view is visible only for a non-empty URL, but load is still called with
        // whatever URL is present.
        showOnMic = !imChatRoomMember?.headwearUrl.isNullOrEmpty()
        binding.headwearImageView.load(imChatRoomMember?.headwearUrl)
        binding.headwearImageView.visible(showOnMic)

        binding.nickTextView.bindUserName(gradeId, nick)
        binding.vipLevelImageView.setupVipIconImageView(imChatRoomMember?.vipDetailsInfo)
        with(binding.medalListView) {
            setupMedalWearsInfo(chatRoomMessage.imChatRoomMember, false)
        }
    }
}
