package banner

import android.view.View
import com.zhpan.bannerview.BaseViewHolder

/**
 * The holder of one banner page ([BannerItemBinder]'s pages; a page's views are looked up with
 * findView).
 */
open class BannerViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView)
