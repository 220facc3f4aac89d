package com.elronor.wego_component.base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 代理
 */
interface GenericQuickAdapterDelegate<T> {
  /**
   * 设置数据到 view 中，使用 BaseViewHolder 的 setText等函数
   * 如有 payloads 然后 convert(holder, item, payloads) 会替代这个函数
   */
  fun convert(holder: BaseViewHolder, item: T)

  /**
   * 同上，payloads 不为空为局部刷新
   */
  fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {}

  /**
   * view 即将显示执行这个，可恢复 Lottie 动画 [onViewDetachedFromWindow] 停止 Lottie 动画
   */
  fun onViewAttachedToWindow(holder: BaseViewHolder) {}

  /**
   * view 即将隐藏时执行这个，可停止 Lottie 动画 [onViewAttachedToWindow] 恢复 Lottie 动画
   */
  fun onViewDetachedFromWindow(holder: BaseViewHolder) {}
}
