/*
 * Shows a system tip by joining the message's phrases into one text. If there are no phrases, it
 * shows an unsupported-title string instead.
 */
package com.caltevex.adapter.holder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.util.LanguageUtil
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.calvenor.android.R
import lorrador.binding.LorradorSystemTipsMessageBinding

class LorradorSystemTipsTextMessageViewHolder(private val binding: LorradorSystemTipsMessageBinding) :
    BaseLorradorMessageViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        LorradorSystemTipsMessageBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_lorrador_game_system_tips_message, parent, false)
        )
    )

    override fun bind(item: LorradorChatMessage) {
        val msg = item.publicMsg?.msg
        // This catches both a missing publicMsg and an empty phrase list, so neither case leaves
        // stale text from a reused row.
        if (msg.isNullOrEmpty()) {
            binding.messageText.text = StringUtils.getString(com.elronor.wego_core.R.string.unsupport_title)
        } else {
            val builder = SpannableStringBuilder()
            // Phrases are joined in order with no separator. A user phrase adds the name, or
            // nothing when the user is null; a text phrase goes through
            // LanguageUtil.parseSUDPublicMsg; any other phrase kind is skipped.
            msg.forEach {
                if (it.isUserPhrase()) {
                    builder.append(it.user?.name ?: "")
                } else if (it.isTextPhrase()) {
                    builder.append(LanguageUtil.parseSUDPublicMsg(it.text))
                }
            }
            binding.messageText.text = builder
        }
    }
}
