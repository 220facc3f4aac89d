/*
 * Renders the recent-conversation list, where each RecentContact row shows headwear, avatar,
 * display name, official tag, a one-line summary, time and a capped unread badge. setRecentContent
 * builds the summary: it prefers a draft, and otherwise uses text with emoji parsing or a
 * bracketed type label from descOfMessage, getDefaultDigest and parseCustomAttachment. The payload
 * overload of convert redraws only the headwear or only the summary, chosen by the two companion
 * constants. LoadMoreModule adds load-more support.
 */
package com.elronor.wego_netease.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvovo.core.event.CoreManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.R
import com.elronor.wego_core.coil.loadAvatar
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.user.bean.RequestUserTTParam
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_netease.attachment.ActivityNoticeAttachment
import com.elronor.wego_netease.attachment.CustomAttachment
import com.elronor.wego_netease.cache.uinfo.OfficialSecretaryChecker
import com.elronor.wego_netease.helper.SessionDraftHelper
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.session.emoji.MoonUtil

class RecentChatListAdapter(layoutResId: Int)
    : BaseQuickAdapter<RecentContact, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * 消息摘要
     */
    private fun descOfMessage(recent: RecentContact): String {
        // Text messages return their raw content, and every other type gets a bracketed label. For
        // example, an image with an attachment becomes "[" + image string + "]".
        if (recent.msgType == MsgTypeEnum.text) {
            return recent.content
        }
        // Tip messages are labelled without needing an attachment. Any other type with a null
        // attachment falls to the unknown label, even when its type has its own label.
        return if (recent.msgType == MsgTypeEnum.tip) {
            getDefaultDigest(recent = recent)
        } else if (recent.attachment != null) {
            getDefaultDigest(recent.attachment, recent)
        } else {
            "[" + AppContextHolder.getString(R.string.unknown,null) + "]"
        }
    }

    /**
     * attachment defaults to null and only the custom branch reads it. A tip arrives here with
     * null and yields the inform label.
     */
    private fun getDefaultDigest(attachment: MsgAttachment? = null, recent: RecentContact): String {
        return when (recent.msgType) {
            MsgTypeEnum.text -> recent.content
            MsgTypeEnum.image -> "[" + AppContextHolder.getString(R.string.msg_type_image,null) + "]"
            MsgTypeEnum.video -> "[" + AppContextHolder.getString(R.string.video,null) + "]"
            MsgTypeEnum.audio -> "[" + AppContextHolder.getString(R.string.msg_type_audio,null) + "]"
            MsgTypeEnum.location -> "[" + AppContextHolder.getString(R.string.position,null) + "]"
            MsgTypeEnum.file -> "[" + AppContextHolder.getString(R.string.file,null) + "]"
            MsgTypeEnum.tip -> "[" + AppContextHolder.getString(R.string.inform,null) + "]"
            MsgTypeEnum.avchat, MsgTypeEnum.robot -> "[" + AppContextHolder.getString(R.string.robot_msg,null) + "]"
            MsgTypeEnum.custom -> getDigestOfAttachment(attachment)
            else -> "[" + AppContextHolder.getString(R.string.custom_msg,null) + "]"
        }
    }

    /**
     * A null attachment gives the unknown label. Only CustomAttachment instances are decoded
     * further; other attachment classes get the custom-message label.
     */
    private fun getDigestOfAttachment(attachment: MsgAttachment?): String {
        if (attachment == null) {
            return "[" + AppContextHolder.getString(R.string.unknown,null) + "]"
        }

        return if (attachment is CustomAttachment) {
            parseCustomAttachment(attachment)
        } else {
            "[" + AppContextHolder.getString(R.string.custom_msg,null) + "]"
        }
    }

    /**
     * 是否是礼物消息、自定义消息、最近列表
     */
    private fun isGiftRecentMsg(item: RecentContact): Boolean {
        // True only for custom messages whose attachment casts to CustomAttachment with first
        // equal to 3. A failed cast leaves it false.
        var isGift = false
        if (item.msgType == MsgTypeEnum.custom) {
            val customAttachment = item.attachment as? CustomAttachment
            if (customAttachment != null) {
                isGift = customAttachment.first == 3
            }
        }
        return isGift
    }

    /**
     * 自定义消息ATTACHMENT解析
     */
    private fun parseCustomAttachment(attachment: CustomAttachment): String {
        // Maps first to a label: 3 and 54 give gift, 52 share, 53 block, 73 and 76 game invite, 74
        // and 75 inform, and any other value unknown.
        return when (attachment.first) {
            3 ->
                "[" + AppContextHolder.getString(R.string.gift,null) + "]"
            // Only ActivityNoticeAttachment carries a title. Another class with first 10, or a
            // null notice or title, shows the unknown label.
            10 -> {//活动消息
                val title = (attachment as? ActivityNoticeAttachment)?._activityNotice?.title
                    ?: AppContextHolder.getString(R.string.unknown,null)
                "[" + title + "]"
            }
            52 ->
                "[" + AppContextHolder.getString(R.string.share_text,null) + "]"
            53 -> {
                "[" + AppContextHolder.getString(R.string.block,null) + "]"
            }
            54 ->
                "[" + AppContextHolder.getString(R.string.gift,null) + "]"
            73,
            76 ->
                "[" + AppContextHolder.getString(R.string.lorrador_game_invite_nim_recent_tips,null) + "]"
            74,
            75 ->
                "[" + AppContextHolder.getString(R.string.inform,null) + "]"

            else -> "[" + AppContextHolder.getString(R.string.unknown,null) + "]"
        }

    }

    /**
     * 设置最近内容文本
     * 1、草稿 2、非文本消息直接文字提醒 3、判断是否礼物消息（用于UI标识，未读的礼物消息品色）
     */
    private fun setRecentContent(holder: BaseViewHolder, contact: RecentContact) {
        val messageField = holder.getView<AppCompatTextView>(com.calvenor.android.R.id.recent_content_text_view)
        run {
            // A non-blank draft takes priority over the last message and is shown as a grey draft
            // label. run is inline, so this return exits setRecentContent and skips the colour
            // logic below. A whitespace-only draft counts as no draft.
            if (!SessionDraftHelper.getDraft(contact.contactId).isBlank()) {
                messageField.text = "[${AppContextHolder.getString(R.string.draft,null)}]"
                messageField.setTextColor(ContextCompat.getColor(holder.itemView.context, com.calvenor.android.R.color.color_black_ff999999))
                return
            }

            // Text goes through MoonUtil so emoji codes render as faces. Other types get a plain
            // summary string.
            if (contact.msgType == MsgTypeEnum.text) {
                MoonUtil.identifyFaceExpression(messageField, contact.content, 0)
            } else {
                messageField.text = descOfMessage(contact)
            }

            // The colour is set on every bind, so a recycled row does not keep a purple it was
            // given earlier. Purple is used only when the message is not read and isGiftRecentMsg
            // returns true.
            messageField.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    // 未读且是礼物消息
                    if (contact.msgStatus != MsgStatusEnum.read && isGiftRecentMsg(contact)) {
                        com.calvenor.android.R.color.color_ff6d68ff
                    } else {
                        com.calvenor.android.R.color.color_black_ff999999
                    }
                )
            )
        }
    }

    /**
     * 消息未读数规则
     */
    private fun unreadCountShowRule(unread: Int) = if (unread > 99) {
        "99+"
    } else {
        // The badge text caps at two digits: 150 gives "99+" and 7 gives "7". Zero and negative
        // counts are hidden in convert instead.
        unread.toString()
    }

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // contactId is converted with toLong, so a non-numeric id throws NumberFormatException.
        // The row's binding position is passed into initP2PTTParam, and a null result loads a null
        // headwear.
        val p2PUserCacheInfo =
            userCoreImpl.getP2PCacheUserInfoByUid(item.contactId.toLong(), true,RequestUserTTParam.initP2PTTParam(holder.bindingAdapterPosition))
        holder.getView<ImageView>(com.calvenor.android.R.id.headWearSvgAImageView).apply {
            load(p2PUserCacheInfo?.headwearUrl)
        }
        // The name falls back to the raw contactId when the provider returns no info, and the
        // avatar falls back to an empty string.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.contactId)
        holder.getView<ImageView>(com.calvenor.android.R.id.user_avatar_image_view).loadAvatar(userInfo?.avatar ?: "")
        holder.getView<AppCompatTextView>(com.calvenor.android.R.id.recent_user_name_text_view).text = userInfo?.name ?: item.contactId

        // 官方Tag标识
        holder.setGone(com.calvenor.android.R.id.official_tag_text_view, OfficialSecretaryChecker.isNotRobotUid(item.contactId))
        // 最近消息内容
        setRecentContent(holder, item)
        // 消息时间
        holder.setText(com.calvenor.android.R.id.msg_time_text_view, TimeKit.getTimeShowString(item.time, true))
        // 消息未读数
        holder.setText(com.calvenor.android.R.id.unread_count_text_view, unreadCountShowRule(item.unreadCount))
        // The badge is hidden for 0 or fewer unread, so the "0" text set just above is never
        // visible.
        holder.setGone(com.calvenor.android.R.id.unread_count_text_view, item.unreadCount <= 0)
    }

    /**
     * Fetched once when the adapter is constructed and reused for every bind. convert only runs
     * after construction, so this property being declared below convert is harmless.
     */
    private var userCoreImpl: IUserCore = CoreManager.getCore(IUserCore::class.java)

    override fun convert(
        holder: BaseViewHolder,
        item: RecentContact,
        payloads: List<Any>
    ) {
        // super runs first. An empty payload list then means a full rebind through the
        // two-argument convert.
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        // Each payload refreshes one part of the row, and unrecognised payload values are ignored.
        payloads.forEach { payload ->
            when (payload) {
                ITEM_PAYLOAD_HEADWEAR -> {
                    // Unlike the full bind, this lookup passes false as the second argument, and
                    // only the headwear view is reloaded.
                    val p2PUserCacheInfo =userCoreImpl.getP2PCacheUserInfoByUid(item.contactId.toLong(), false,RequestUserTTParam.initP2PTTParam(holder.bindingAdapterPosition))
                    holder.getView<ImageView>(com.calvenor.android.R.id.headWearSvgAImageView).apply {
                        load(p2PUserCacheInfo?.headwearUrl)
                    }

                }

                ITEM_PAYLOAD_DRAFT -> {
                    // 最近消息内容
                    setRecentContent(holder, item)
                }
            }

        }
    }

    /**
     * These are the payload values matched by the payload convert; supplying one refreshes only
     * that part of the row.
     */
    companion object {
        // item数据payloads的value 负责头像框payload刷新
        const val ITEM_PAYLOAD_HEADWEAR = "itemPayloadHeadwear"

        // item数据payloads的value 负责最近消息内容（草稿）刷新
        const val ITEM_PAYLOAD_DRAFT = "itemPayloadDraft"
    }
}
