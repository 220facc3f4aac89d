// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: the holder
// of one banner page.
package com.zhpan.bannerview

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findView(@IdRes id: Int): V? = itemView.findViewById(id)
}
