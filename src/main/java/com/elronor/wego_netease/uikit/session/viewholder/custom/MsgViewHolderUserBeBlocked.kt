/*
 * Shows the fixed user-blocked layout, which the base class inflates; neither hook looks up views
 * or reads the message, so every such message looks the same.
 */
package com.elronor.wego_netease.uikit.session.viewholder.custom

import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderCustomBase
import com.calvenor.android.R

class MsgViewHolderUserBeBlocked(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderCustomBase(adapter) {
    override fun bindContentView() {

    }

    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_user_blocked
    }

    override fun inflateContentView() {

    }
}
