/*
 * Shows a text message in the user message layout. After the parent binds the user part, content
 * is set as plain text, or, when the message carries an aitResult, as a span that colours the
 * mention.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import app.binding2.RoomChatTextBinding
import com.blankj.utilcode.util.StringUtils

/**
 * 聊天室消息之文本
 *
 */
class ChatRoomMessageTextViewHolder(parent: ViewGroup) :
    UserMessageViewHolder(parent) {
    val binding4 = RoomChatTextBinding.inflate(LayoutInflater.from(parent.context))

    init {
        msgContainer.addView(binding4.root)
    }

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        super.bind(chatRoomMessage)
        val textView = binding4.textView
        val aitResult = chatRoomMessage.aitResult
        if (aitResult != null) {
            val stringBuilder = SpannableStringBuilder()
            var content = chatRoomMessage.content
            // When AvRoomDataManager reports the mentioned account as owner, every occurrence of
            // the mentioned nick is replaced with the s_u0040me_ string.
            val isOwner = AvRoomDataManager.get().isOwner(aitResult.aitAccount)
            if (isOwner) {
                content = content.replace(aitResult.aitNick, StringUtils.getString(R.string.s_u0040me_))
            }
            stringBuilder.append(content)
            // The builder starts empty, so startIndex is always 0 and the span covers the opening
            // characters of content; the colour lands on the mention only when content begins with
            // it.
            val startIndex = stringBuilder.toString().length - content.length
            // The owner case colours a fixed 3 characters; otherwise the span is as long as the
            // nick, so a nick "@Amy" colours indices 0 to 4. setSpan throws
            // IndexOutOfBoundsException if content is shorter than that end index.
            val lastIndex = if (isOwner) {
                startIndex + 3
            } else {
                startIndex + aitResult.aitNick.length
            }
            stringBuilder.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(com.calvenor.android.R.color.color_ff31ff99)),
                startIndex,
                lastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = stringBuilder
        } else {
            textView.text = chatRoomMessage.content
        }
    }
}
