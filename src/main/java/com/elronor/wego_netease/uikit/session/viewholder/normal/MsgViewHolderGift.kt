/*
 * Shows a gift message row: the gift picture, a count and a title colored by message direction,
 * and a play button that hands the gift info to the personal chat delegate. Binding needs the
 * attachment, its send result and its gift info, and stops before touching any view if one of them
 * is missing.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.qualerix.androidx.widget.DrawableTextView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.R
import com.elronor.wego_netease.attachment.GiftAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase

open class MsgViewHolderGift(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    lateinit var _giftImageView: AppCompatImageView
    lateinit var _giftCountTextView: AppCompatTextView
    lateinit var _titleGiftTextView: AppCompatTextView
    lateinit var _giftEffectPlayTextView: DrawableTextView


    override fun getContentResId(): Int {
        return com.calvenor.android.R.layout.layout_msg_view_holder_gift
    }

    override fun inflateContentView() {
        _giftImageView = findViewById(com.calvenor.android.R.id.gift_image_view)
        _giftCountTextView = findViewById(com.calvenor.android.R.id.gift_count_text_view)
        _titleGiftTextView = findViewById(com.calvenor.android.R.id.title_gift_text_view)
        _giftEffectPlayTextView = findViewById(com.calvenor.android.R.id.gift_effect_play_text_view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        val attachment = message.attachment as? GiftAttachment ?: return
        val sendGiftResult = attachment.sendGiftResult ?: return
        val giftInfo = attachment.giftInfo ?: return
        // Received messages draw the title and the count in white, and sent ones use the core
        // color resource; isReceivedMessage picks between them.
        _titleGiftTextView.setTextColor(if (isReceivedMessage()) Color.WHITE else ColorUtils.getColor(R.color.color_ff292e2e))
        _giftCountTextView.setTextColor(if (isReceivedMessage()) Color.WHITE else ColorUtils.getColor(R.color.color_ff292e2e))
        _giftImageView.load(sendGiftResult.giftUrl)
        // With giftNum 3 the count reads "x 3".
        _giftCountTextView.text = "x " + sendGiftResult.giftNum
        val vggUrl = sendGiftResult.vggUrl
        // The play button's visibility follows whether vggUrl is non-empty, while the listener
        // below is set on every bind either way and replaces the one from the previous message.
        _giftEffectPlayTextView.visible(!vggUrl.isNullOrEmpty())
        _giftEffectPlayTextView.setOnClickListener {
            // The listener captures this bind's giftInfo, and nothing is called when no delegate
            // is registered.
            NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnGiftEffectPlayed(giftInfo)
        }
    }


}
