/*
 * Shows an activity notice row with a title, picture and description from the
 * ActivityNoticeAttachment, and on click either shares a room or opens a web page. Binding and
 * clicking unwrap the attachment the same way and stop without effect when it or its notice is
 * missing.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.load

import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_netease.attachment.ActivityNoticeAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

class MsgViewHolderActivityNotice(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private lateinit var _activityNoticeTitleTextView: AppCompatTextView
    private lateinit var _activityNoticeContentTextView: AppCompatImageView
    private lateinit var _activityNoticeDescTextView: AppCompatTextView

    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_activity_notice
    }

    override fun inflateContentView() {
        _activityNoticeTitleTextView = findViewById(R.id.activity_notice_title_text_view)
        _activityNoticeContentTextView = findViewById(R.id.activity_notice_content_image_view)
        _activityNoticeDescTextView = findViewById(R.id.activity_notice_desc_text_view)
    }

    override fun bindContentView() {
        val attachment = message.attachment as? ActivityNoticeAttachment ?: return
        val activityNotice = attachment._activityNotice ?: return
        _activityNoticeTitleTextView.text = activityNotice.title
        // Coil loads the picture URL into the image view asynchronously.
        _activityNoticeContentTextView.load(activityNotice.picUrl)
        _activityNoticeDescTextView.text = activityNotice.desc
    }

    override fun onItemClick() {
        val attachment = message.attachment as? ActivityNoticeAttachment ?: return
        val activityNotice = attachment._activityNotice ?: return
        val webUrl = activityNotice.webUrl
        // A null or blank webUrl means the notice has no click action.
        if (webUrl.isNullOrBlank()) {
            return
        }
        // toLong throws NumberFormatException for anything that is not a plain integer, so "12345"
        // shares room 12345 while a URL string falls into the catch; any other exception thrown in
        // this block also ends up opening the web page.
        try {
            // A numeric value is a room id to share; anything else is opened as a web page
            val roomId = webUrl.toLong()
            val shareToModel = ShareToModel(
                0,
                roomId
            )
            // When no personal chat delegate is registered, the ?. call is skipped and a numeric
            // value leads to no action.
            NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnRoomSharedSelected(shareToModel)
        } catch (e : Exception) {
            ARouter.getInstance()
                .build("/webView/activity/common")
                .withString("webUrl", webUrl)
                .navigation()
        }
    }
}
