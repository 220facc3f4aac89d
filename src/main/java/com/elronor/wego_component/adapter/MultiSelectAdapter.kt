/*
 * Base class for multi-selection lists whose items carry a _selectItem flag. toggle flips one
 * item's flag and refreshes that row, either fully or with the ITEM_PAYLOAD_MULTI payload
 * depending on singleChangedPayload. It then counts the selected items and reports none, all or
 * some to the caller. The payload-aware convert routes that payload to convertSelectItem, so
 * subclasses can redraw only the selection state.
 */
package com.elronor.wego_component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.support.SelectInfo

abstract class MultiSelectAdapter<T : SelectInfo, VH : BaseViewHolder>
constructor(private val layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    companion object {
        const val ITEM_PAYLOAD_MULTI = "itemPayloadMulti"
    }

    enum class MultiSelect {
        ALL_SELECT, ALL_NOT_SELECT, HAS_SELECT
    }

    /**
     * 多选切换
     */
    open fun toggle(position: Int, result: (MultiSelect) -> Unit) {
        // Positions past the end are ignored, and result is not called.
        if (position >= data.size) return

        data[position]._selectItem = data[position]._selectItem.not()
        if (singleChangedPayload()) {
            notifyItemChanged(position, ITEM_PAYLOAD_MULTI)
        } else {
            notifyItemChanged(position)
        }
        // The count is taken after the flip. With 4 items and 2 selected the result is HAS_SELECT,
        // with 0 selected it is ALL_NOT_SELECT, and with 4 it is ALL_SELECT.
        var selectCount = 0
        data.forEach {
            if (it._selectItem) selectCount++
        }
        result.invoke(
            when (selectCount) {
                0 -> MultiSelect.ALL_NOT_SELECT
                data.size -> MultiSelect.ALL_SELECT
                else -> MultiSelect.HAS_SELECT
            }
        )
    }

    /**
     * Subclasses return true so that toggle sends a payload, which makes only convertSelectItem
     * run instead of a full rebind.
     */
    open fun singleChangedPayload(): Boolean {
        return false
    }

    override fun convert(holder: VH, item: T, payloads: List<Any>) {

        super.convert(holder, item, payloads)

        // An empty payload list means a full bind; any payload other than ITEM_PAYLOAD_MULTI is
        // ignored.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (p in payloads) {
                when (p) {
                    ITEM_PAYLOAD_MULTI -> {
                        convertSelectItem(holder, item)
                    }
                }
            }
        }
    }

    /**
     * 选中项转移
     */
    open fun convertSelectItem(holder: VH, item: T) {

    }
}
