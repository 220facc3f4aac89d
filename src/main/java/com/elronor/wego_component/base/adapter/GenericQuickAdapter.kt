/*
 * Single-layout list adapter that hands all per-row work to _delegate. Full binds, payload binds,
 * and attach and detach events each forward to the matching delegate method. For attach and
 * detach, the base class runs first. The delegate's other methods have empty defaults, so a
 * delegate only has to implement the two-argument convert.
 */
package com.elronor.wego_component.base.adapter

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 这个只能用于 layoutId 够用的情况，也就是相同的 layoutId BaseViewHolder.itemViewType 也是相同的
 * 如: A1-2 ，B1-2,C1-2,数据类型都需要在 A，B，C都显示时不能使用这个 Adapter
 */
open class GenericQuickAdapter<T>(@LayoutRes val layoutRes: Int) :
  BaseQuickAdapter<T, BaseViewHolder>(layoutRes), LoadMoreModule {

  /**
   * When null, every callback below does nothing beyond its super call.
   */
  var _delegate: GenericQuickAdapterDelegate<T>? by WeakReferenceDelegate()

  final override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return super.addLoadMoreModule(baseQuickAdapter)
  }

  @CallSuper
  override fun convert(holder: BaseViewHolder, item: T) {
    _delegate?.convert(holder, item)
  }

  @CallSuper
  override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
    // This does not fall back to the two-argument convert. The delegate's default payload method
    // is empty, so a partial refresh changes nothing unless the delegate overrides it.
    _delegate?.convert(holder, item, payloads)
  }

  /**
   * view 即将显示执行这个，可恢复 Lottie 动画 [onViewDetachedFromWindow] 停止 Lottie 动画
   */
  @CallSuper
  override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    // super runs first so the base class finishes its attach handling before the delegate acts.
    super.onViewAttachedToWindow(holder)
    _delegate?.onViewAttachedToWindow(holder)
  }

  /**
   * view 即将隐藏时执行这个，可停止 Lottie 动画 [onViewAttachedToWindow] 恢复 Lottie 动画
   */
  @CallSuper
  override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    super.onViewDetachedFromWindow(holder)
    _delegate?.onViewDetachedFromWindow(holder)
  }
}
