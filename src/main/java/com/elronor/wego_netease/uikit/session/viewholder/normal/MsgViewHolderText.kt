/*
 * Shows a plain text chat message. It picks a left or right bubble background by direction, shows
 * the content with emoji characters replaced by images, makes links in the text clickable, and
 * sends taps and long presses to the base class handlers.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.emoji.MoonUtil
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

/**
 * @description 文本类消息,可包含超链接
 *
 */
class MsgViewHolderText(
        adapter: BaseMultiItemFetchLoadAdapter<*, *>,
) : MsgViewHolderBase(adapter) {

    private lateinit var _bodyTextView: AppCompatTextView
    private lateinit var textImageView: ImageView

    /**
     * A received message gets the left bubble drawable, and a sent message gets the right one.
     * This is set on each bind, because direction can differ between messages.
     */
    private fun layoutDirection() {
        if (isReceivedMessage) {
            textImageView.setBackgroundResource(R.drawable.nim_message_item_left)
        } else {
            textImageView.setBackgroundResource(R.drawable.nim_message_item_right)
        }
    }

    override fun bindContentView() {
        layoutDirection()
        // 文本消息则将消息中的表情字符替换为表情图片并显示表情图片。
        _bodyTextView.setTextColor(ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e))
        _bodyTextView.setOnClickListener { onItemClick() }
        MoonUtil.identifyFaceExpression(_bodyTextView, message.content, 0)
        // The movement method is set after the content, so that link spans in the text react to
        // touches while the view's own click and long-click listeners still handle the rest.
        _bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        _bodyTextView.setOnLongClickListener(longClickListener)
    }

    override fun inflateContentView() {
        textImageView = findViewById(R.id.nim_message_item_text_image_view)
        _bodyTextView = findViewById(R.id.nim_message_item_text_body)
    }

    override fun getContentResId(): Int = R.layout.nim_message_item_text

    override fun leftBackground(): Int = 0
    override fun rightBackground(): Int = 0

}
