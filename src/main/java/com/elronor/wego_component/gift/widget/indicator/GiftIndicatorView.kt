/*
 * A horizontal RecyclerView of gift page tabs that reports taps to a delegate. A tap looks up the
 * page at that position, tells the delegate, and then moves the highlight there. onItemSelected
 * moves the highlight without calling the delegate, which suits selection changes that start
 * elsewhere. setNewData replaces the tabs but keeps the stored highlight position.
 */
package com.elronor.wego_component.gift.widget.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.gift.constants.GiftPageInfo
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 礼物模块页面指示器View
 */
class GiftIndicatorView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributes, defStyleAttr), OnItemClickListener {
    /**
     * Set by the owner. While it is null, taps still move the highlight but no one is told.
     */
    var _delegate: GiftIndicatorViewDelegate? by WeakReferenceDelegate()
    private val _giftIndicatorAdapter: GiftIndicatorAdapter = GiftIndicatorAdapter().apply {
        setOnItemClickListener(this@GiftIndicatorView)
    }

    init {
        val defaultItemAnimator = itemAnimator as? DefaultItemAnimator
        // Turning off change animations stops the cross-fade that every tab would play whenever a
        // selection rebinds the whole range.
        defaultItemAnimator?.supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(SpacingDecoration(Dimens.dp2px(8.0F), 0, true))
        adapter = _giftIndicatorAdapter
        // Declares that the view's own size does not depend on adapter contents, so data changes
        // skip relaying out the RecyclerView itself.
        setHasFixedSize(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position that is out of range, for example after the
        // list shrinks; such taps are ignored.
        val pageInfo: GiftPageInfo? = _giftIndicatorAdapter.getItemOrNull(position)
        if (null != pageInfo) {
            // The delegate is told before the highlight moves.
            _delegate?.giftIndicatorViewDelegateOnItemSelected(position, pageInfo)
            _giftIndicatorAdapter.notifyItemRangeStateChanged(position)
        }
    }

    fun setNewData(tabItems: List<GiftPageInfo>) {
        // The adapter's current position is not reset, so the highlight stays at the same index in
        // the new list.
        _giftIndicatorAdapter.setList(tabItems)
    }

    fun onItemSelected(position: Int) {
        // Only the highlight changes; the delegate is not called.
        _giftIndicatorAdapter.notifyItemRangeStateChanged(position)
    }
}
