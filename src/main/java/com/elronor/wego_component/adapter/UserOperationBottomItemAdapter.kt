/*
 * Binds BottomItem rows for a user-operation bottom list using its own row layout. It follows the
 * same position-based background and last-row divider rules as BottomItemAdapter.
 */
package com.elronor.wego_component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R
import com.elronor.wego_core.item.BottomItem

class UserOperationBottomItemAdapter :
    BaseQuickAdapter<BottomItem, BaseViewHolder>(R.layout.dialog_layout_bottom_list_item_user_opearation) {

    /**
     * Returns the only-one shape when there is a single item. Otherwise position 0 gets top,
     * data.size - 1 gets bottom and the rest get middle, so two items get top and then bottom.
     */
    private fun processFirst(holder: BaseViewHolder): Int {
        return if (itemCount == 1) R.drawable.shape_bottom_item_only_one else
            when (holder.bindingAdapterPosition) {
                0 -> R.drawable.shape_bottom_item_top
                data.size - 1 -> R.drawable.shape_bottom_item_bottom
                else -> R.drawable.shape_bottom_item_middle
            }
    }

    override fun convert(holder: BaseViewHolder, item: BottomItem) {
        holder.setText(R.id.item_text_view, item.title)
        holder.setTextColorRes(R.id.item_text_view, item.titleColor)

        holder.setBackgroundResource(R.id.item_text_view, processFirst(holder))

        // Hides the divider under the last row and under a lone item, so no line trails the list.
        holder.setGone(
            R.id.view_divider,
            itemCount == 1 || holder.bindingAdapterPosition == data.size - 1
        )
    }
}
