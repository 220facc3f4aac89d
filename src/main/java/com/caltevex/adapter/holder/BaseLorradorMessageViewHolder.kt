/*
 * Abstract base for chat message rows. bind does nothing unless a subclass overrides it, and the
 * companion holds the zero constant TYPE_NONE.
 */
package com.caltevex.adapter.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage

abstract class BaseLorradorMessageViewHolder protected constructor(itemView: View) : BaseViewHolder(itemView) {
    open fun bind(item: LorradorChatMessage) {}

    companion object {
        const val TYPE_NONE = 0
    }
}
