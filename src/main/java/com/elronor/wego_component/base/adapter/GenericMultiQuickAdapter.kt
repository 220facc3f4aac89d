/*
 * Multi-layout list adapter. The constructor registers each itemType-to-layout pair, and convert
 * forwards the binding of every row to _delegate, so callers set a delegate instead of
 * subclassing.
 */
package com.elronor.wego_component.base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 存在多种 itemType 时可直接使用这个简化这些操作
 */
open class GenericMultiQuickAdapter<T : MultiItemEntity>(
  itemTypes: Map<Int, Int>
) :
  BaseMultiItemQuickAdapter<T, BaseViewHolder>(), LoadMoreModule {

  init {
    // An empty map is rejected at construction, because no item type would then have a layout.
    if (itemTypes.isEmpty()) {
      throw IllegalArgumentException("itemTypes is null or empty")
    }

    itemTypes.forEach {
      addItemType(it.key, it.value)
    }
  }

  var _delegate: GenericMultiQuickAdapterDelegate<T>? by WeakReferenceDelegate()

  /**
   * Only calls super; being final stops subclasses from changing how load-more is attached.
   */
  final override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return super.addLoadMoreModule(baseQuickAdapter)
  }

  /**
   * If _delegate is null, rows are shown with nothing bound.
   */
  override fun convert(holder: BaseViewHolder, item: T) {
    _delegate?.convert(holder, item)
  }
}
