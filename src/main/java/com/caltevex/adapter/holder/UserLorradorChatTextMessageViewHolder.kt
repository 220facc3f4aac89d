/*
 * Shows a user's text chat row: nickname, avatar, the message content and level badges. If the
 * message has no text report, the unsupported-description string is shown in its place.
 */
package com.caltevex.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.widget.level.UserLevelFlexUIModel
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.calvenor.android.R
import lorrador.binding.LorradorGameChatTextMessageBinding

class UserLorradorChatTextMessageViewHolder(private val binding: LorradorGameChatTextMessageBinding) :
    BaseLorradorMessageViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        LorradorGameChatTextMessageBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_lorrador_game_chat_text_message, parent, false)
        )
    )

    override fun bind(item: LorradorChatMessage) {
        val textReportInfo = item.lorradorTextReportInfo
        val user = item.lorradorUserInfo
        // With a null user, the nickname becomes null and the avatar is loaded with null, yet the
        // rest of the row still binds.
        binding.chatMessageNickTextView.text = user?.nick
        binding.chatMessageAvatarImageView.load(user?.avatar)
        binding.chatMessageItemTextView.apply {
            // The text is set in both branches, so a reused row never keeps the previous message's
            // content.
            if (textReportInfo == null) {
                text = StringUtils.getString(R.string.unsupport_desc)
            } else {
                text = textReportInfo.content
            }
        }
        // UserLevelFlexUIModel.init gets the same possibly-null user that feeds the nickname and
        // avatar.
        val model = UserLevelFlexUIModel.init(user)
        binding.chatMessageLevelListRecyclerView.bind(model)
    }
}
