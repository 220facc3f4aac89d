/*
 * Shows chat messages in a list. A view type is chosen from which report field of a
 * LorradorChatMessage is set, and the matching holder is created for that type. The holder's bind
 * then draws the message. The layout id 0 given to BaseQuickAdapter goes unused, because
 * onCreateDefViewHolder is overridden and builds each holder itself.
 */
package com.caltevex.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.caltevex.adapter.holder.BaseLorradorMessageViewHolder
import com.caltevex.adapter.holder.DefaultLorradorMessageViewHolder
import com.caltevex.adapter.holder.LorradorSystemTipsTextMessageViewHolder
import com.caltevex.adapter.holder.UserLorradorChatFaceMessageViewHolder
import com.caltevex.adapter.holder.UserLorradorChatTextMessageViewHolder

class LorradorGameMessageAdapter: BaseQuickAdapter<Any, BaseViewHolder>(0){

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every holder created here must be a BaseLorradorMessageViewHolder; bind does the
        // type-specific drawing.
        val baseLorradorMessageViewHolder = (holder as BaseLorradorMessageViewHolder)
        val lorradorChatMessage = item as LorradorChatMessage

        baseLorradorMessageViewHolder.bind(lorradorChatMessage)
    }

    // 视图类型：0 默认，1 文字，2 表情，3 系统提示
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        // A null entry stays type 0; a non-null item that is not a LorradorChatMessage throws
        // here.
        val message = data[position] as LorradorChatMessage?
        if(message != null) {
            // The checks run in order, so a message that carries both text and face info gets type
            // 1.
            if(message.lorradorTextReportInfo != null) {
                viewType = 1
            } else if(message.lorradorFaceReportInfo != null) {
                viewType = 2
            } else if(message.publicMsg != null) {
                viewType = 3
            }
        }
        return viewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            1 -> UserLorradorChatTextMessageViewHolder(parent)
            2 -> UserLorradorChatFaceMessageViewHolder(parent)
            // Type 0 and any other value fall through to DefaultLorradorMessageViewHolder.
            3 -> LorradorSystemTipsTextMessageViewHolder(parent)
            else -> DefaultLorradorMessageViewHolder(parent)
        }
    }
}
