/*
 * A fallback chat row that ignores the message's content and always shows the
 * unsupported-description string.
 */
package com.caltevex.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.calvenor.android.R
import lorrador.binding.ItemLorradorGameChatMessageDefaultBinding

class DefaultLorradorMessageViewHolder(private val binding: ItemLorradorGameChatMessageDefaultBinding) :
    BaseLorradorMessageViewHolder(binding.root) {
    /**
     * Inflates with attachToRoot false, so the list adds the view itself; parent supplies only the
     * context and the layout params.
     */
    constructor(parent: ViewGroup) : this(
        ItemLorradorGameChatMessageDefaultBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_lorrador_game_chat_message_default,
                    parent, false
                )
        )
    )

    override fun bind(item: LorradorChatMessage) {
        binding.chatMessageItemTextView.text = StringUtils.getString(R.string.unsupport_desc)
    }
}
