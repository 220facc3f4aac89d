/*
 * Renders the body of a chat-room message under the sender row drawn by UserMessageViewHolder.
 * Only the route "sendMessageReport" gets real text. Attachment first value 2 with second 21 or 22
 * gives a follow line whose leading nick is colored and bold. First value 8 gives a tinted system
 * prefix followed by a line chosen by the second value. Other routes, other first values and
 * missing payloads show the unsupported string.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes

import app.binding2.SystemDefaultItemBinding
import com.blankj.utilcode.util.ColorUtils
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.im.attachment.custom.RoomQueueMsgAttachment
import com.elronor.wego_core.im.attachment.custom.RoomTipAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R


/**
 * 默认信息
 */
class DefaultMessageViewHolder(
    parent: ViewGroup
) : UserMessageViewHolder(parent) {

    /**
     * Inflated without a parent and added in init to msgContainer, the slot that
     * UserMessageViewHolder provides, so this layout fills only the message body.
     */
    val binding5: SystemDefaultItemBinding =
        SystemDefaultItemBinding.inflate(LayoutInflater.from(parent.context))

    init {
        msgContainer.addView(binding5.root)
    }

    /**
     * super.bind fills the sender row first, and every path below sets textView.text, so a reused
     * holder never keeps an earlier message's body.
     */
    override fun bind(chatRoomMessage: ChatRoomMessage) {
        super.bind(chatRoomMessage)
        binding5.run {
            if ("sendMessageReport" == chatRoomMessage.route) {
                val attachment = chatRoomMessage.attachment
                when (attachment.first) {
                    2 -> {
                        if (attachment.second == 21 || attachment.second == 22) {
                            // The cast requires a RoomTipAttachment for first value 2 with second
                            // 21 or 22; any other type throws ClassCastException.
                            attachment as RoomTipAttachment
                            val roomTip = (attachment).roomTip
                            if (roomTip == null) {
                                textView.text = AppContextHolder.getString(R.string.unsupport_desc, null)
                            } else {
                                val text = when ((attachment).second) {
                                    21 -> AppContextHolder.getString(com.elronor.wego_core.R.string.followed_the_host, roomTip.nick)
                                    22 -> AppContextHolder.getString(com.elronor.wego_core.R.string.followed_the_host, roomTip.nick)
                                    else -> ""
                                }
                                // The highlight covers the first length characters, taken from the
                                // nick, or 0 when it is null; for the nick "Amy" it covers
                                // characters 0 to 3.
                                val length = roomTip.nick?.length ?: 0
                                val spannableStringBuilder = SpannableStringBuilder(text)
                                applyColorSpan(spannableStringBuilder, 0, length, R.color.color_fffec633)
                                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                textView.text = spannableStringBuilder
                            }
                        } else {
                            textView.text = AppContextHolder.getString(R.string.unsupport_desc, null)
                        }
                    }
                    8 -> {
                        val second = attachment.second
                        // First value 8 likewise requires a RoomQueueMsgAttachment; the queue
                        // message is only checked for null, and its fields are not read.
                        val roomQueueMsg = (attachment as RoomQueueMsgAttachment)._roomQueueMsg
                        if (roomQueueMsg == null) {
                            textView.text = AppContextHolder.getString(R.string.unsupport_desc, null)
                        } else {
                            val bigText = AppContextHolder.getString(com.elronor.wego_core.R.string.room_sys_message, null)
                            val spannableStringBuilder = SpannableStringBuilder(bigText)
                            applyColorSpan(spannableStringBuilder, 0, bigText.length, com.elronor.wego_core.R.color.white50)
                            // Second values outside 153 to 156 append an empty string, so only the
                            // prefix shows.
                            val text = when (second) {
                                153 -> AppContextHolder.getString(com.elronor.wego_core.R.string.open_the_chat_room, null)
                                154 -> AppContextHolder.getString(com.elronor.wego_core.R.string.closed_the_chat_room, null)
                                155 -> AppContextHolder.getString(com.elronor.wego_core.R.string.blocked_small_gifts_effects, null)
                                156 -> AppContextHolder.getString(com.elronor.wego_core.R.string.turn_on_small_gifts_effects, null)
                                else -> ""
                            }
                            spannableStringBuilder.append(text)
                            // The start is counted back from the end so that only the appended
                            // part is colored; with a 5-character prefix and a 4-character suffix
                            // the span runs from 5 to 9.
                            applyColorSpan(spannableStringBuilder, spannableStringBuilder.length - text.length, spannableStringBuilder.length, com.elronor.wego_core.R.color.white50)
                            textView.text = spannableStringBuilder
                        }
                    }
                    else -> {
                        textView.text = AppContextHolder.getString(R.string.unsupport_desc, null)
                    }
                }
            } else {
                textView.text = AppContextHolder.getString(R.string.unsupport_desc, null)
            }
        }
    }

    companion object {

        /**
         * Exclusive-exclusive spans do not spread to text inserted later at either edge.
         */
        fun applyColorSpan(spannableStringBuilder: SpannableStringBuilder, start: Int, end: Int, @ColorRes colorResId: Int) {
            spannableStringBuilder.setSpan(ForegroundColorSpan(ColorUtils.getColor(colorResId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
