/*
 * Shows a list of strings in rows, with at most one row marked selected and an optional text
 * colour applied to every row. Both settings live in fields that convert reads each time a row is
 * bound.
 */
package com.elronor.wego_component.dialogX.block

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R

class BlockItemAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_layout_bottom_list_item) {

    /**
     * A value of -1 matches no adapter position, so no row is selected.
     */
    private var selectIndex: Int = -1

    val selectedIndex: Int
        get() = selectIndex

    /**
     * A value of -1 leaves each row's text colour as the layout sets it.
     */
    private var itemTextColor = -1

    fun notifyItemRangeChange(position: Int) {
        selectIndex = position
        // Rebinds every row so that the old and the new selected rows both update.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setItemsTextColor(color: Int) {
        itemTextColor = color
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.item_text_view).apply {
            text = item
            // Compares against the row's live adapter position.
            isSelected = holder.bindingAdapterPosition == selectIndex
            if (itemTextColor != -1) {
                setTextColor(itemTextColor)
            }
        }
    }
}
