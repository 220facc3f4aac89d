package banner

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * A banner pager's adapter that binds every page with one layout: subclasses give the layout and
 * bind each page's data into a [BannerViewHolder].
 */
abstract class BannerItemBinder : BaseBannerAdapter<Any?>() {

    abstract fun bindView(holder: BannerViewHolder?, data: Any?)

    abstract fun getLayoutId(): Int

    override fun getLayoutId(viewType: Int): Int = getLayoutId()

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<Any?> =
        BannerViewHolder(itemView)

    override fun bindData(holder: BaseViewHolder<Any?>, data: Any?, position: Int, pageSize: Int) {
        bindView(holder as BannerViewHolder, data)
    }
}
