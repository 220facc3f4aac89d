/*
 * Base class for the chat message holders. It keeps the item view's context, and bind does nothing
 * unless a subclass overrides it; baseViewType 0 is the default holder's code.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.im.bean.message.ChatRoomMessage

abstract class BaseMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val context: Context = itemView.context

    open fun bind(chatRoomMessage: ChatRoomMessage) {

    }

    companion object {
        const val baseViewType = 0
    }
}
