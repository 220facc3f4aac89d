/*
 * Shows an image message inside the shared user message layout. The image view is added to
 * msgContainer once, at construction. Each bind first lets the parent bind the user part and then
 * loads the compressed image URL.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import coil.load
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.calvenor.android.R
import app.binding2.ChatImageItemBinding

/**
 * 聊天室消息之图片
 *
 */
class ChatRoomMessageImageViewHolder(
    parent: ViewGroup
) : UserMessageViewHolder(parent) {
    private val binding2 = ChatImageItemBinding.inflate(LayoutInflater.from(parent.context))

    init {
        // Added once here in a fixed 100 by 80 dp box, so each bind only reloads content.
        msgContainer.addView(binding2.image, FrameLayout.LayoutParams(Dimens.dp2px(100f), Dimens.dp2px(80f)))
    }

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        super.bind(chatRoomMessage)
        // Without an imageMsgResult the image view shows the placeholder.
        val imageMsgResult = chatRoomMessage.imageMsgResult ?: run {
            binding2.image.load(R.drawable.nim_avatar_default)
            return
        }
        val itemChatRoomImageMessageImageView = binding2.image
        val compressUrl = imageMsgResult.compressUrl
        itemChatRoomImageMessageImageView.load(compressUrl) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
            // Coil decodes the image at 70 dp square, which is smaller than the 100 by 80 dp view
            // it is shown in.
            val sizePx = Dimens.dp2px(70f)
            size(sizePx, sizePx)
        }
    }

}
