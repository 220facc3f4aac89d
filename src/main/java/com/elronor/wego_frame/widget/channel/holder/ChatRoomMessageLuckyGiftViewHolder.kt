/*
 * Renders lucky-gift rebate notices as one system tip line, for attachment types 59 and 80 only;
 * any other type leaves the text view as it was.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.im.attachment.custom.LuckyGiftAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R
import java.util.Locale
import app.binding2.RoomChatSystemTipsBinding
import com.blankj.utilcode.util.StringUtils

/**
 * 聊天室消息之幸运礼物
 *
 */
class ChatRoomMessageLuckyGiftViewHolder private constructor(private val binding: RoomChatSystemTipsBinding) : BaseMessageViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        RoomChatSystemTipsBinding.inflateWithParent(LayoutInflater.from(parent.context), parent)
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val attachment = chatRoomMessage.attachment ?: return
        if (attachment.first == 59
            || attachment.first == 80) {
            // Types 59 and 80 must carry a LuckyGiftAttachment, or this cast throws
            // ClassCastException.
            val luckGiftAttach = attachment as LuckyGiftAttachment
            // Returns without touching the text view when the attachment has no lucky gift info.
            val lucky = luckGiftAttach._luckyGiftInfo ?: return
            binding.textView.run {
                setBackgroundResource(R.drawable.ic_room_frame_msg_bg_full_lucky_purple)
                // Type 59 picks the lucky-gift wording and type 80 the starlight wording. Both are
                // formatted with the nick and proportionNotNull(), then parsed as HTML. Locale.US
                // makes number formatting the same whatever the device locale.
                text = StringUtils.getString(if (luckGiftAttach.first == 59) {
                        com.elronor.wego_core.R.string.send_lucky_gifts_win_rebate_and_get_coins_public
                    } else {
                        com.elronor.wego_core.R.string.send_starlight_gifts_win_rebate_and_get_coins_public
                    }).format(
                        Locale.US,
                        lucky.nick,
                        lucky.proportionNotNull()
                    ).fromHtml()
            }
        }
    }
}
