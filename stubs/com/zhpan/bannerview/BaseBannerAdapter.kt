// Stand-in for BannerViewPager (com.zhpan.bannerview): what inflates and binds banner pages.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    internal val data = ArrayList<T>()
    internal var pageClickListener: ((View, Int) -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    open fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<T> = BaseViewHolder(itemView)

    /**
     * Always the exact list size here, while the library reports a very large count when looping
     * over more than one page.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return createViewHolder(parent, view, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindData(holder, data[position], position, data.size)
        holder.itemView.setOnClickListener { v ->
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) pageClickListener?.invoke(v, index)
        }
    }
}
