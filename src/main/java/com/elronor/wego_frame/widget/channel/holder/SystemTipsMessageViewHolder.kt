/*
 * Shows a plain system tip by copying the message's content into a single text view.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elronor.wego_core.im.bean.message.ChatRoomMessage

import app.binding2.RoomChatSystemTipsBinding

class SystemTipsMessageViewHolder(
    val binding: RoomChatSystemTipsBinding
):
    BaseMessageViewHolder(binding.root) {

    constructor(viewGroup: ViewGroup) : this(
        RoomChatSystemTipsBinding.inflateWithParent(
            LayoutInflater.from(viewGroup.context), viewGroup)
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        // There is no attachment check and no styling.
        binding.textView.text = chatRoomMessage.content
    }
}
