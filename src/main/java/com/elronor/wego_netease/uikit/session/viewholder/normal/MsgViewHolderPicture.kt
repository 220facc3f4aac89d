/*
 * Shows an image message through the thumbnail base holder and opens the full picture viewer with
 * the message when tapped.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import com.elronor.wego_netease.activity.dep.WatchMessagePictureActivity
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderThumbBase
import com.calvenor.android.R

class MsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderThumbBase(adapter) {

    override fun onItemClick() {
        WatchMessagePictureActivity.start(view.context, message)
    }

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_picture

    }

    /**
     * The source file path itself serves as the thumbnail, and a null path becomes an empty
     * string.
     */
    override fun thumbFromSourceFile(path: String?): String {
        if (path == null) {
            return "";
        }
        return path;
    }

}
