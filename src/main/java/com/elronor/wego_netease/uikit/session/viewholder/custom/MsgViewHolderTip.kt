/*
 * Shows a tip message as a single line of text taken from its TipAttachment, inside the tip layout
 * that the base class inflates.
 */
package com.elronor.wego_netease.uikit.session.viewholder.custom

import androidx.appcompat.widget.AppCompatTextView

import com.elronor.wego_netease.attachment.TipAttachment
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderCustomBase
import com.calvenor.android.R

class MsgViewHolderTip(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderCustomBase(adapter) {


    private lateinit var _tvTipContent : AppCompatTextView

    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_tip
    }

    override fun inflateContentView() {
        _tvTipContent = findViewById(R.id.tv_tip_content)
    }

    override fun bindContentView() {
        // Any other attachment type, a missing attachment or a null tip returns before the text is
        // set, so the view keeps whatever it last showed.
        val attachment = message.attachment as? TipAttachment ?: return
        if (attachment.tip == null) {
            return
        }
        _tvTipContent.text = attachment.tip
    }



}
