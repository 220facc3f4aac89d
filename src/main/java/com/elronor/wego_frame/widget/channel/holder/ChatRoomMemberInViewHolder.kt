/*
 * Binds the system row shown when a member enters. The avatar, head wear, nickname and medals come
 * from the message's chat room member. The operate button's visibility, enabled state and dimming
 * come from getChatMemberInResult.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.setInvisible
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R
import app.binding2.RoomChatSystemMemberBinding

class ChatRoomMemberInViewHolder(private val binding: RoomChatSystemMemberBinding) : BaseMessageViewHolder(binding.root) {

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches item views
     * itself.
     */
    constructor(parent: ViewGroup) : this(RoomChatSystemMemberBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_room_chat_system_member_in, parent, false)))

    /**
     * A message with no member returns early and leaves the recycled row's previous contents in
     * place.
     */
    override fun bind(chatRoomMessage: ChatRoomMessage) {
        // member in
        val memberData = chatRoomMessage.imChatRoomMember ?: return
        LogUtil.d("ChatRoomMemberInViewHolder", "imChatRoomMember --> $memberData")

        binding.avatarView.load(memberData.avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
            // Requests an 80 by 80 pixel decode for the avatar.
            size(80, 80)
        }
        binding.avatarView.loadUserHeaderWear(memberData.headwearUrl)
        binding.nickTextView.text = memberData.nick
        binding.medalList.setupMedalWearsInfo(chatRoomMessage.imChatRoomMember, false)

        // setting member action state
        val chatMemberInResult = chatRoomMessage.getChatMemberInResult()
        // Both branches set visibility, and both set enabled state and alpha, because recycled
        // holders keep whatever the previous message left.
        if (chatMemberInResult.showOperateIcon) {
            binding.operateTextView.setVisible()
            //如果已经触发过点击，就不在处理了

            binding.operateTextView.isEnabled = !chatMemberInResult.hasOperate

            if (chatMemberInResult.hasOperate) {
                // An alpha of 77 out of 255 dims the button to about 30 percent after it has been
                // operated. mutate() keeps the alpha change from reaching other views that share
                // this drawable's state.
                binding.operateTextView.background.mutate().alpha = 77
            } else {
                binding.operateTextView.background.mutate().alpha = 255
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, so the row does not reflow.
            binding.operateTextView.setInvisible()
        }
    }
}
