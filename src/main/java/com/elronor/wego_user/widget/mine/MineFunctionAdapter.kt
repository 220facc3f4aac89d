/*
 * Supplies a BaseQuickAdapter that takes items of any type and inflates every row from
 * fragment_mine_pager_function_item.
 */
package com.elronor.wego_user.widget.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvenor.android.R

class MineFunctionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.fragment_mine_pager_function_item
) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Binding is not supported for these items
        throw NullPointerException()
    }
}
