/*
 * Renders a chat-room gift message. The sender's bubble background, level row and medal grid are
 * set first from the message's member, and then the attachment type picks the single-gift branch
 * (3) or the multi-receiver branch (12). Both branches read the same gift receive info. They load
 * the avatar and gift icon, build a shortened sender name, format it into a tip string and show
 * the multiplied count. For any other attachment type, the avatar, name, icon and count views are
 * left untouched.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.elronor.wego_component.widget.level.UserLevelFlexUIModel
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.im.attachment.custom.ImGiftAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.calvenor.android.R
import app.binding2.ChatGiftMessageBinding
import app.room.view.RoomHelper
import com.blankj.utilcode.util.StringUtils

/**
 * 聊天室消息之礼物
 *
 */
class ChatRoomMessageGiftViewHolder private constructor(private val binding: ChatGiftMessageBinding) :
    BaseMessageViewHolder(binding.rootView) {
    /**
     * Inflates the gift row layout against the parent without attaching it, so the RecyclerView
     * adds the view itself.
     */
    constructor(parent: ViewGroup) : this(
        ChatGiftMessageBinding.bind(
            LayoutInflater.from(parent.context).inflate(
            R.layout.item_room_chat_system_gift, parent, false
        )
    ))

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        val imChatRoomMember = chatRoomMessage.imChatRoomMember
        // Falls back to level 0 when the member or any link of the VIP chain is null; this level
        // is later passed to bindUserName.
        val vipLevel: Int = imChatRoomMember?.vipDetailsInfo?.vipLevelInfo?.vipGrade ?: 0
        binding.rootView.applyBubble(RoomHelper.createBubbleBackground(imChatRoomMember?.vipDetailsInfo?.bubbleUrl))

        val model = UserLevelFlexUIModel.init(imChatRoomMember)
        binding.levelRecyclerView.bind(model)

        binding.medalGridView.setupMedalWearsInfo(chatRoomMessage.imChatRoomMember, false)

        // Bubble, level and medals are bound before this return, so they show even when the
        // message has no attachment.
        val attachment = chatRoomMessage.attachment?:return
        val type = attachment.first
        binding.apply {
            val giftImageView = giftImageView
            val giftNameTextView = giftNameTextView
            val nickTextView = nickTextView
            val avatarImageView = avatarImageView
            when (type) {
                // single gift
                3 -> {
                    // Type 3 must carry an ImGiftAttachment, because any other attachment class
                    // makes this cast throw ClassCastException.
                    val giftAttach = attachment as ImGiftAttachment
                    val giftReceiveInfo = giftAttach._giftReceiveInfo
                    // Without receive info this branch does nothing.
                    giftReceiveInfo?.apply {
                        val avatar = avatar
                        avatarImageView.load(avatar) {
                            placeholder(R.drawable.nim_avatar_default)
                            error(R.drawable.nim_avatar_default)
                        }
                        // The count shown is giftNum times ignoreComboCountOrZero(); for example,
                        // 5 and 2 give the label "x10".
                        val giftNum = this.giftNum * this.ignoreComboCountOrZero()
                        val tv = giftNum.toString()
                        var nick = nick ?: ""
                        // Uses the "me" string when AvRoomDataManager reports isOwner for the
                        // sender uid. Otherwise, a name longer than 9 characters keeps 3
                        // characters at each end, so "abcdefghijk" becomes "abc...ijk", and a
                        // 9-character name is kept whole.
                        val temp = when {
                            AvRoomDataManager.get().isOwner(uid) -> {
                                StringUtils.getString(com.elronor.wego_core.R.string.me)
                            }
                            nick.length > 9 -> {
                                "${nick.substring(0, 3)}...${nick.substring(nick.length - 3, nick.length)}"
                            }
                            else -> {
                                nick
                            }
                        }
                        // The tip string takes the chosen sender name and the receiver nick
                        // wrapped in double quotes; its HTML is parsed and flattened to plain text
                        // before bindUserName applies the VIP styling.
                        val nickName = StringUtils.getString(com.elronor.wego_core.R.string.chat_room_gift_tips, temp, "\"$targetNick\"")
                        nickTextView.bindUserName(vipLevel, nickName.fromHtml().toString())
                        val giftUrl = giftUrl
                        giftImageView.load(giftUrl)
                        giftNameTextView.text = "x$tv"
                    }

                }
                // gift sent to several receivers
                12 -> {
                    val giftAttach = attachment as ImGiftAttachment
                    val giftReceiveInfo = giftAttach._giftReceiveInfo
                    giftReceiveInfo?.apply {
                        val avatar = avatar
                        avatarImageView.load(avatar) {
                            placeholder(R.drawable.nim_avatar_default)
                            error(R.drawable.nim_avatar_default)
                        }
                        val giftNum = this.giftNum * this.ignoreComboCountOrZero()
                        val tv = giftNum.toString()
                        val nick = nick ?: ""
                        // Same name rules as type 3, but the multi-gift tip takes only the sender
                        // name and no receiver nick.
                        val nickName = StringUtils.getString(com.elronor.wego_core.R.string.chat_room_multi_gift_tips, when {
                                AvRoomDataManager.get().isOwner(uid) -> {
                                    StringUtils.getString(com.elronor.wego_core.R.string.me)
                                }
                                nick.length > 9 -> {
                                    "${nick.substring(0, 3)}...${nick.substring(
                                        nick.length - 3, nick.length
                                    )}"
                                }
                                else -> {
                                    nick
                                }
                            })
                        nickTextView.bindUserName(vipLevel, nickName.fromHtml().toString())
                        val giftUrl = giftUrl
                        giftImageView.load(giftUrl)
                        giftNameTextView.text = "x$tv"
                    }
                }
            }
        }
    }
}
