/*
 * Shows a message with a title, content text and a details label taken from a
 * TextAndLinkMsgAttachment. When tapped, it opens a voice room, an app route or a web page,
 * depending on the attachment's skip type. The init block has ARouter inject the room service
 * during construction, so it is set before any click handler uses it. Text colours depend on
 * whether the message was received or sent. They are set before the attachment checks, so they
 * apply even when the attachment cannot be read.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.netease.bean.LinkSkipType
import com.elronor.wego_core.netease.bean.TextAndLink
import com.elronor.wego_netease.attachment.TextAndLinkMsgAttachment
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

class MsgViewHolderTextAndLink(
        adapter: BaseMultiItemFetchLoadAdapter<*, *>,
) : MsgViewHolderBase(
        adapter
) {

    companion object {
        private const val TAG = "MsgViewHolderTextAndLink"
    }

    /**
     * Set from outside this class by `MsgViewHolderTextAndLink$$ARouter$$Autowired`, so it cannot
     * be private. It is read only in linkSkipRoomPage.
     */
    @Autowired
    lateinit var _roomFrameServiceImpl: RoomFrameServiceProvider

    private lateinit var _nimMessageItemTextTitle: AppCompatTextView
    private lateinit var _nimMessageItemTextContent: AppCompatTextView
    private lateinit var _nimMessageItemTextClickForDetails: AppCompatTextView
    private lateinit var _nimMessageItemTextImageView: AppCompatImageView

    override fun getContentResId(): Int = R.layout.nim_message_item_text_and_link

    /**
     * Runs during construction, so injection happens before any bind or click. If the service
     * cannot be resolved, construction of this view holder throws.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    override fun inflateContentView() {
        _nimMessageItemTextTitle = findViewById(R.id.nim_message_item_text_title)
        _nimMessageItemTextContent = findViewById(R.id.nim_message_item_text_content)
        _nimMessageItemTextClickForDetails =
                findViewById(R.id.nim_message_item_text_click_for_details)
        _nimMessageItemTextImageView = findViewById(R.id.nim_message_item_text_image_view)
    }


    /**
     * A received message uses the link-and-text drawable, and a sent message uses the plain right
     * bubble.
     */
    private fun layoutDirection() {
        if (isReceivedMessage) {
            _nimMessageItemTextImageView.setBackgroundResource(R.drawable.nim_message_item_link_and_text)
        } else {
            _nimMessageItemTextImageView.setBackgroundResource(R.drawable.nim_message_item_right)
        }
    }

    override fun bindContentView() {
        layoutDirection()
        // In a received message the three labels each get a different colour. In a sent message
        // all three share the same dark text colour.
        _nimMessageItemTextTitle.setTextColor(
                if (isReceivedMessage) {
                    Color.WHITE
                } else {
                    ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e)
                }
        )
        _nimMessageItemTextContent.setTextColor(
                if (isReceivedMessage) {
                    ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff5d6866)
                } else {
                    ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e)
                }
        )
        _nimMessageItemTextClickForDetails.setTextColor(
                if (isReceivedMessage) {
                    ColorUtils.getColor(R.color.color_ff31ff99)
                } else {
                    ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e)
                }
        )
        // If the attachment has the wrong type or its _textAndLink is null, the method returns,
        // and the title and content keep whatever text they last had.
        val msgAttachment = message.attachment as? TextAndLinkMsgAttachment ?: return
        val textAndLink = msgAttachment._textAndLink ?: return
        _nimMessageItemTextTitle.text = textAndLink.title
        _nimMessageItemTextContent.text = textAndLink.content
    }

    override fun leftBackground(): Int = 0
    override fun rightBackground(): Int = 0

    override fun onItemClick() {
        val msgAttachment = message.attachment as? TextAndLinkMsgAttachment ?: return
        val textAndLink = msgAttachment._textAndLink ?: return
        // A skip type that is null or not one of these three is only logged, and no navigation
        // happens.
        when (textAndLink.skipType) {
            LinkSkipType.RoomPage -> {
                linkSkipRoomPage(textAndLink)
            }
            LinkSkipType.AppPage -> {
                linkSkipAppPage(textAndLink)
            }
            LinkSkipType.WebPage -> {
                linkSkiWebPage(textAndLink)
            }
            else -> {
                LogUtil.e(TAG, "skip type is error, current is ${textAndLink.skipType}, please check it.")
            }
        }
    }

    /**
     * Opens the common web view route and passes the link under the "webUrl" key. That path and
     * key must match what the web view activity reads.
     */
    private fun linkSkiWebPage(textAndLink: TextAndLink) {
        ARouter.getInstance()
                .build("/webView/activity/common")
                .withString("webUrl", textAndLink.webUrl)
                .navigation()
    }

    /**
     * appRoute is used directly as the route path. onLost only logs when no route matches that
     * path. The other callbacks do nothing.
     */
    private fun linkSkipAppPage(textAndLink: TextAndLink) {
        ARouter.getInstance()
                .build(textAndLink.appRoute)
                .navigation(null, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        LogUtil.e(TAG, "linkSkipAppPage onLost --> appRoute : ${textAndLink.appRoute}")
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
    }

    private fun linkSkipRoomPage(textAndLink: TextAndLink) {
        LogUtil.d(TAG, "linkSkipRoomPage --> uid : ${textAndLink.uid} ; roomType : ${textAndLink.type}")
        // A null uid becomes 0, which fails the check below, so nothing opens. For example, uid
        // 123 with RoomType.VOICE launches that voice room, while uid 123 with any other room type
        // is only logged above.
        val uid = textAndLink.uid ?: 0L
        val roomType = textAndLink.type
        if (uid > 0 && roomType == RoomType.VOICE) {
            _roomFrameServiceImpl.launch(uid, RoomType.VOICE)
        }
    }

}
