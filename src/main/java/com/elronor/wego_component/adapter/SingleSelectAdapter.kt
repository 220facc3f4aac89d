/*
 * Base class for single-selection lists whose items carry a _selectItem flag. single moves the
 * selection to a position: it clears every other selected item, marks the target and refreshes
 * each changed row, either fully or with ITEM_PAYLOAD_SINGLE when singleChangedPayload is true.
 * singleWithAnim adds a short scale pulse on a child view after a successful move. selectIndex and
 * selectData scan for the first flagged item, and the payload-aware convert sends
 * ITEM_PAYLOAD_SINGLE to convertSelectItem and any other payload to convertCustomItem.
 */
package com.elronor.wego_component.adapter

import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.support.SelectInfo

abstract class SingleSelectAdapter<T : SelectInfo, VH : BaseViewHolder>(private val layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    companion object {
        const val ITEM_PAYLOAD_SINGLE = "itemPayloadSingle"
    }

    /**
     * 单选适配
     */
    open fun single(position: Int):Boolean {
        LogUtil.d("SingleSelectAdapter.kt-->", "single -> 47 -> ")
        // Returns false without changing anything when the position is past the end, when
        // singleSelectItem rejects the item, or when the first selected index already equals the
        // position.
        if (position >= data.size) return false

        if (!singleSelectItem(data[position])) return false

        if (selectIndex == position) return false

        LogUtil.d("SingleSelectAdapter.kt-->", "single -> 51 -> ")
        // Every other flagged item is cleared, not just the one selectIndex found, so at most one
        // item stays selected even if several were flagged before.
        data.forEachIndexed { index, _ ->
            if (data[index]._selectItem && index != position) {
                data[index]._selectItem = false
                LogUtil.d("SingleSelectAdapter.kt-->", "single -> 56 -> ")
                if (singleChangedPayload()) {
                    notifyItemChanged(index, ITEM_PAYLOAD_SINGLE)
                } else {
                    notifyItemChanged(index)
                }
            }
        }

        // The target is marked and refreshed only if it was not already selected. For example,
        // with items 0 to 3 and item 1 selected, single(3) clears 1, sets 3, refreshes rows 1 and
        // 3, and returns true.
        if (data[position]._selectItem.not()) {
            LogUtil.d("SingleSelectAdapter.kt-->", "single -> 59 -> ")
            data[position]._selectItem = true
            if (singleChangedPayload()) {
                notifyItemChanged(position, ITEM_PAYLOAD_SINGLE)
            } else {
                notifyItemChanged(position)
            }
        }

        return true
    }

    /**
     * 单选适配且动画
     */
    open fun singleWithAnim(position: Int, @IdRes id: Int):Boolean {
        LogUtil.d("SingleSelectAdapter.kt-->", "singleWithAnim -> 70 -> ")
        // The pulse runs only when single reports a change. If getViewByPosition finds no view,
        // the animation is skipped but true is still returned.
        if (single(position)) {
            LogUtil.d("SingleSelectAdapter.kt-->", "singleWithAnim -> 72 -> ")
            getViewByPosition(position, id)?.let {
                LogUtil.d("SingleSelectAdapter.kt-->", "singleWithAnim -> 74 -> ")
                // Scales up to 105% over 300 ms, then the end action scales back to 100% over
                // another 300 ms.
                it.animate().scaleX(1.05f).scaleY(1.05f).withEndAction {
                    it.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300)
                }.setDuration(300).start()
            }
            return  true
        }
        return false
    }

    /**
     * 获取选中的position
     */
    open val selectIndex: Int get() {
        LogUtil.d("SingleSelectAdapter.kt-->", "getSelectIndex -> 107 -> ")
        data.forEachIndexed { index, _ ->
            if (data[index]._selectItem) {
                LogUtil.d("SingleSelectAdapter.kt-->", "getSelectIndex -> 110 -> i:$index")
                return index
            }
        }
        return -1
    }

    /**
     * 获取选中的数据
     */
    open val selectData: T? get() {
        LogUtil.d("SingleSelectAdapter.kt-->", "getSelectData -> 91 -> ")
        data.forEachIndexed { index, _ ->
            if (data[index]._selectItem) {
                LogUtil.d("SingleSelectAdapter.kt-->", "getSelectData -> 94 -> i:$index")
                return data[index]
            }
        }
        return null
    }

    /**
     * Subclasses return true so that deselect and select refreshes carry ITEM_PAYLOAD_SINGLE
     * instead of triggering a full rebind.
     */
    open fun singleChangedPayload(): Boolean {
        return false
    }

    override fun convert(holder: VH, item: T, payloads: List<Any>) {

        super.convert(holder, item, payloads)

        // An empty payload list does a full convert. Otherwise ITEM_PAYLOAD_SINGLE goes to
        // convertSelectItem and any other payload goes to convertCustomItem, so subclasses can
        // post their own payloads.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (p in payloads) {
                when (p) {
                    ITEM_PAYLOAD_SINGLE -> {
                        convertSelectItem(holder, item)
                    }
                    else -> {
                        convertCustomItem(holder, item, p)
                    }
                }
            }
        }
    }

    /**
     * 自定义item事件
     */
    open fun convertCustomItem(holder: VH, item: T, payload: Any) {

    }

    /**
     * 选中项转移
     */
    open fun convertSelectItem(holder: VH, item: T) {

    }

    /**
     * 选中
     */
    open fun singleSelectItem(item: T):Boolean {
        return true
    }


}
