/*
 * Binds each gift page's label into a text item. The item is white when its adapter position
 * equals the stored current position and uses the unselected colour otherwise. Selection changes
 * arrive through notifyItemRangeStateChanged, which rebinds every item so that the old and new
 * selections both repaint.
 */
package com.elronor.wego_component.gift.widget.indicator

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R
import com.elronor.wego_component.gift.constants.GiftPageInfo
import kotlin.LazyThreadSafetyMode

/**
 * 礼物模块页面指示器适配器
 */
class GiftIndicatorAdapter : BaseQuickAdapter<GiftPageInfo, BaseViewHolder>(
    R.layout.layout_widget_gift_indicator_item
) {
    /**
     * 当前 item 位置
     */
    private var currentItemPosition: Int = 0

    /**
     * item未选中颜色
     */
    private val normalColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use. NONE skips synchronization, so these values are expected to be
        // read from one thread.
        ColorUtils.getColor(R.color.color_ff97a8a4)
    }

    /**
     * item已选中颜色
     */
    private val selectColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ColorUtils.getColor(R.color.white)
    }

    /**
     * 根据位置, 刷新当前item状态
     */
    fun notifyItemRangeStateChanged(currentItemPosition: Int) {
        this.currentItemPosition = currentItemPosition
        // Rebinds every item instead of just two, because the previous selected position is not
        // kept. For example, moving from 2 to 5 must repaint item 2 grey as well as item 5 white.
        notifyItemRangeChanged(0, this@GiftIndicatorAdapter.itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: GiftPageInfo) {
        holder.setText(R.id.gift_indicator_item_content, item.label)
        holder.setTextColor(
            R.id.gift_indicator_item_content,
            if (currentItemPosition == holder.adapterPosition) selectColor else normalColor
        )
    }
}
