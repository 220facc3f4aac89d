/*
 * Binds BottomItem entries into a bottom-list dialog. Each row's text background is chosen by its
 * position (top, middle, bottom, or a shape for a single item), and the divider is hidden under
 * the last row.
 */
package com.elronor.wego_component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R
import com.elronor.wego_core.item.BottomItem

class BottomItemAdapter :
    BaseQuickAdapter<BottomItem, BaseViewHolder>(R.layout.dialog_layout_bottom_list_item) {

    /**
     * With one item the only-one shape wins; otherwise position 0 gets top, data.size - 1 gets
     * bottom and every other position gets middle. For example, three items get top, middle,
     * bottom.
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

        // The divider is hidden for a lone item and for the last row, so no line trails the list.
        holder.setGone(
            R.id.view_divider,
            itemCount == 1 || holder.bindingAdapterPosition == data.size - 1
        )
    }
}
