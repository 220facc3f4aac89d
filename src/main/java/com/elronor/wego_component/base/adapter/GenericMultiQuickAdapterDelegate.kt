/*
 * Callback that GenericMultiQuickAdapter.convert forwards to, binding one item of any registered
 * itemType.
 */
package com.elronor.wego_component.base.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface GenericMultiQuickAdapterDelegate<T : MultiItemEntity> {
  /**
   * 设置数据到 view 中，使用 BaseViewHolder 的 setText等函数
   */
  fun convert(holder: BaseViewHolder, item: T)
}
