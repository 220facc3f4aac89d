/*
 * Shows a room announcement and toggles its edit marker from the announcement's isEditState, using
 * its own layout rather than the shared sender row.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.im.attachment.custom.RoomAnnouncementAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R

import app.binding2.RoomAnnouncementItemBinding

class SystemAnnouncementViewHolder(
    val binding: RoomAnnouncementItemBinding
): BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RoomAnnouncementItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_room_chat_system_announcement, parent, false))
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val attachment = chatRoomMessage.attachment
        // Returns without touching the views when the attachment is another type or has no
        // announcement, so those views keep what they showed before.
        if (attachment !is RoomAnnouncementAttachment) {
            return
        }

        val roomAnnouncementAttachment = attachment.announcement
        if (roomAnnouncementAttachment==null) return

        binding.run {

            vipExclusiveTextView.text = roomAnnouncementAttachment.announcement

            editImageTextView.visible(roomAnnouncementAttachment.isEditState)
        }
    }
}
