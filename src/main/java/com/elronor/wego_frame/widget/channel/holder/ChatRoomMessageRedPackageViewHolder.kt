/*
 * Writes a one-line red-packet notice into the system tips layout. The world or room wording is
 * chosen from the packet info and filled with the sender nick, with the unsupported text as the
 * fallback.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.im.attachment.custom.RoomRedPackageAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.redpacket.RedPackageInfo
import app.binding2.RoomChatSystemTipsBinding
import com.blankj.utilcode.util.StringUtils

/**
 * 聊天室消息之红包
 *
 **/
class ChatRoomMessageRedPackageViewHolder private constructor(private val binding: RoomChatSystemTipsBinding) : BaseMessageViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        RoomChatSystemTipsBinding.inflateWithParent(LayoutInflater.from(parent.context), parent)
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val attachment = chatRoomMessage.attachment
        // Safe cast, so a null attachment or any other attachment class yields null info and the
        // unsupported description instead of an exception.
        val redPackageAttachment = attachment as? RoomRedPackageAttachment
        val redPackageInfo: RedPackageInfo? = redPackageAttachment?.redPackageInfo
        binding.textView.text = if (redPackageInfo == null) {
            StringUtils.getString(R.string.unsupport_desc)
        } else {
            // isWorldRedPackage selects the world wording, otherwise the room wording is used; the
            // nick is substituted and the result is parsed as HTML.
            val des = StringUtils.getString(if (redPackageInfo.isWorldRedPackage) {
                    R.string.launched_the_world_bonus_packet
                } else {
                    R.string.initiated_a_room_bonus_packet
                }, redPackageInfo.nick).fromHtml()
            des
        }
    }
}
