/*
 * Renders a chat message that carries a GoodsGiveAttachment as a gift card with a title, an image,
 * a count, an effect-play link and a backpack link. inflateContentView looks up the views and
 * wires both click handlers. bindContentView then reads the attachment's _giveGoodsResult, sets
 * colors and texts, and loads the image for each message. Received messages use resource colors
 * and sent ones use white. getContentResId picks a receiver or sender layout, and effect playback
 * is handed to the personal chat delegate.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import android.view.View
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.ColorUtils
import com.qualerix.androidx.widget.DrawableTextView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.visible
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

import app.clicklisteners.ArouterNavigator

class MsgViewHolderGoodsGive(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    /**
     * These lateinit views are assigned only in inflateContentView, so that call must happen
     * before bindContentView or any click.
     */
    private lateinit var _titleGiftTextView: AppCompatTextView

    private lateinit var _giftImageView: AppCompatImageView

    private lateinit var _giftCountTextView: AppCompatTextView

    private lateinit var _giftEffectPlayTextView: DrawableTextView

    private lateinit var _checkInBackpackTextView: AppCompatTextView

    override fun inflateContentView() {
        _titleGiftTextView = findViewById(R.id.title_gift_text_view)
        _giftImageView = findViewById(R.id.gift_image_view)
        _giftCountTextView = findViewById(R.id.gift_count_text_view)
        _giftEffectPlayTextView = findViewById(R.id.gift_effect_play_text_view)
        _checkInBackpackTextView = findViewById(R.id.check_in_backpack_text_view)

        // The lambda calls onDressUpEffectPlayed, which reads the holder's message when the click
        // happens, so a reused holder acts on the message it currently shows.
        _giftEffectPlayTextView.setOnClickListener { onDressUpEffectPlayed() }
        _checkInBackpackTextView.setOnClickListener {
            ArouterNavigator.navigate("/settings/activity/dressUp/backpack")
        }
    }

    fun onDressUpEffectPlayed() {
        // If the attachment is not a GoodsGiveAttachment, or it has no result, the click does
        // nothing. A null delegate also makes the call a no-op.
        val attachment = message.attachment as? GoodsGiveAttachment ?: return
        val give = attachment._giveGoodsResult ?: return
        NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnDressUpEffectPlayed(give)
    }

    override fun bindContentView() {
        val attachment = message.attachment as? GoodsGiveAttachment ?: return
        val give = attachment._giveGoodsResult ?: return

        _titleGiftTextView.setTextColor(if (isReceivedMessage) ColorUtils.getColor(R.color.color_ff333333) else Color.WHITE)

        _giftCountTextView.setTextColor(if (isReceivedMessage) ColorUtils.getColor(R.color.color_ff867cff) else Color.WHITE)

        // Despite its name, this value is a color int. It is used for both the icon tint and the
        // text color, for example white on a sent message.
        val checkInBackpackTextView = if (isReceivedMessage) ColorUtils.getColor(R.color.color_ff8349d9) else Color.WHITE
        val colorStates = ColorStateList.valueOf(checkInBackpackTextView)
        // On N and above the platform tint property is set. Below N the AppCompat support property
        // is used instead, so the backpack icon is tinted on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _checkInBackpackTextView.compoundDrawableTintList = colorStates
        } else {
            _checkInBackpackTextView.supportCompoundDrawablesTintList = colorStates
        }
        _checkInBackpackTextView.setTextColor(checkInBackpackTextView)

        val vggUrl = give.vggUrl
        // The play link is visible only for a car dress-up with a non-empty vggUrl. A headwear
        // with a URL stays hidden.
        _giftEffectPlayTextView.visible(give.isCarDressUp() && !vggUrl.isNullOrEmpty())

        // For a received message, headwear is checked before car, and anything else gets the
        // generic gift text. A sent message gets one string whatever the type.
        _titleGiftTextView.text = when {
            isReceivedMessage -> when {
                give.isHeadWearDressUp() -> StringUtils.getString(com.elronor.wego_core.R.string.sent_you_a_headwear, null)
                give.isCarDressUp() -> StringUtils.getString(com.elronor.wego_core.R.string.sent_you_a_car, null)
                else -> StringUtils.getString(com.elronor.wego_core.R.string.sent_you_a_gift, null)
            }
            else -> StringUtils.getString(com.elronor.wego_core.R.string.i_sent_you, null)
        }

        // A dressUpCount of 3 is shown as "x3".
        _giftCountTextView.text = "x${give.dressUpCount}"

        val dressUpPicUrl = give.dressUpPicUrl
        // Coil loads dressUpPicUrl asynchronously into the gift image view.
        val imageLoader = Coil.imageLoader(_giftImageView.context)
        val request = ImageRequest.Builder(_giftImageView.context)
            .data(dressUpPicUrl)
            .target(_giftImageView)
            .build()
        imageLoader.enqueue(request)
    }

    override fun getContentResId(): Int {
        return if (isReceivedMessage) R.layout.layout_msg_view_holder_give_goods_receiver
        else R.layout.layout_msg_view_holder_give_goods_sender
    }

    companion object {
        /** Entry for the shared click dispatcher: the backpack link opens the dress-up backpack. */
        @JvmStatic
        fun openBackpack(view: View) {
            ArouterNavigator.navigate("/settings/activity/dressUp/backpack")
        }
    }
}
