/*
 * Shows one of two room prompts from a RoomAttentionAttachment. When isShowShare is set, it shows
 * a share prompt. Otherwise it shows a follow prompt whose button text, color and icon depend on
 * isAttention. The background and the text of whichever group is shown are set again on every
 * bind. It returns early on a wrong attachment type or a null payload.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import app.binding2.RoomAttentionItemBinding
import com.blankj.utilcode.util.ColorUtils
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.im.attachment.custom.RoomAttentionAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R

import com.blankj.utilcode.util.ActivityUtils
import androidx.core.content.ContextCompat

class SystemAttentionViewHolder(
    val binding: RoomAttentionItemBinding
): BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RoomAttentionItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_room_chat_system_attention, parent, false))
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val attachment = chatRoomMessage.attachment
        if (attachment !is RoomAttentionAttachment) {
            return
        }

        val roomAttention = attachment.roomAttention
        if (roomAttention==null) return

        binding.run {
            if (roomAttention.isShowShare) {
                // show share ui
                shareGroup.isVisible = true
                // Both groups are set on every bind, so a reused view never shows the share and
                // follow rows together.
                followGroup.isVisible = false
                root.setBackgroundResource(R.drawable.shape_room_message_normal_background)
                shareVipTextView.text = AppContextHolder.getString(com.elronor.wego_core.R.string.share_your_room_to_others, null)
                shareTextView.text = AppContextHolder.getString(com.elronor.wego_core.R.string.share_text, null)
            } else {
                //follow
                followGroup.isVisible = true
                shareGroup.isVisible = false
                // The follow branch has its own background resource, which replaces the one the
                // share branch may have set on this view.
                root.setBackgroundResource(R.drawable.shape_room_message_attention_background)
                followVipTextView.text = AppContextHolder.getString(com.elronor.wego_core.R.string.follow_the_room_to_receive_party_news, null)
                if (roomAttention.isAttention) {
                    followTextView.text = AppContextHolder.getString(com.elronor.wego_core.R.string.has_attention, null)
                    followTextView.setTextColor(ColorUtils.getColor(R.color.color_ff97a8a4))
                    // Clearing the drawables removes the follow icon that the not-followed branch
                    // may have set earlier.
                    followTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    //未关注
                    followTextView.text = AppContextHolder.getString(com.elronor.wego_core.R.string.attention, null)
                    followTextView.setTextColor(ColorUtils.getColor(R.color.color_fff74764))
                    // The follow icon is loaded with the topmost activity from ActivityUtils as
                    // context and placed at the start of the label.
                    followTextView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            ActivityUtils.getTopActivity(),
                            R.drawable.ic_room_attention_view_holder_follow
                        ),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}
