/*
 * Renders a full-banner attachment as a coloured system tip. This applies only to attachments
 * whose first is 60 or 601. Each fullService entry is turned into text by LanguageUtil and
 * appended, then coloured with its own color, or white if it has none. The finished text is set on
 * the text view.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.util.LanguageUtil
import com.elronor.wego_core.im.attachment.custom.FullBannerAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import app.binding2.RoomChatSystemTipsBinding

class ChatRoomMessageFullBannerViewHolder(private val binding: RoomChatSystemTipsBinding) :
    BaseMessageViewHolder(binding.root) {


    constructor(parent: ViewGroup) : this(
        RoomChatSystemTipsBinding.inflateWithParent(
            LayoutInflater.from(
                parent.context
            ), parent
        )
    )

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        chatRoomMessage.attachment?.run {
            // Other attachment codes leave the text view unchanged.
            if (first == 60 || first == 601) {
                // This requires codes 60 and 601 to carry a FullBannerAttachment. A null
                // fullService returns without touching the text.
                val fullService = (this as FullBannerAttachment).fullService ?: return
                binding.textView.run {
                    if (fullService.isNotEmpty()) {
                        try {
                            SpannableStringBuilder().apply {
                                fullService.forEachIndexed { index, wrapContent ->
                                    val content = LanguageUtil.parseMessageLanguage(wrapContent)
                                    if (!StringUtils.isEmpty(content)) {
                                        append(content)
                                    }
                                    // start and end cover the text just appended. Example: a
                                    // builder of length 10 plus "abc" gives start 10 and end 13.
                                    // Empty or null content gives start equal to end.
                                    val start = length - (content?.length ?: 0)
                                    val end = length
                                    // A malformed color string makes parseColor throw, and the
                                    // outer catch then leaves the text view's previous text.
                                    val color = Color.parseColor(wrapContent.color ?: "#FFFFFF")

                                    try {
                                        // A zero-length EXCLUSIVE_EXCLUSIVE span throws for empty
                                        // content. The inner catch skips only that span and keeps
                                        // building.
                                        setSpan(
                                            ForegroundColorSpan(color),
                                            start,
                                            end,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }.run {
                                text = this
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // An empty fullService list clears the text.
                        text = ""
                    }
                }
            }
        }
    }
}
