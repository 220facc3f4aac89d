/*
 * Binds selectable medals into a load-more list. A full bind fills the name, the remaining-days
 * text and the medal animation, then applies the selection and expiry state. The payload overload
 * lets callers refresh only the selection highlight or only the expiry look by passing one of two
 * exact strings, and any other payload falls back to a full bind. The shared updateSelectedState
 * ensures an expired medal never shows as selected.
 */
package com.elronor.wego_user.adapter.medal

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.svga.ext.loadMedal
import com.elronor.wego_core.medal.MedalSelectBean
import com.calvenor.android.R

class MedalSelectAdapter :
    BaseQuickAdapter<MedalSelectBean, BaseViewHolder>(R.layout.layout_widget_medal_select_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MedalSelectBean) {
        val item = item as MedalSelectBean
        val medalDetailInfo = item.medalDetailInfo
        val nameView = holder.getView<AppCompatTextView>(R.id.iv_medal_name)
        nameView.text = medalDetailInfo.name
        val expiredTime = holder.getView<AppCompatTextView>(R.id.tv_expired_time)
        // The day count is converted to a string and formatted into the core module's
        // medal_expired_time_of_days resource.
        expiredTime.text =
            context.getString(com.elronor.wego_core.R.string.medal_expired_time_of_days, medalDetailInfo.day.toString())
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga_image_view)
        svgaImageView.loadMedal(item.medalDetailInfo.url,item.medalDetailInfo.vggUrl)
        updateSelectedState(holder ,item)
        val isExpred = item.isExpired
        // Expired items lose clickability and are drawn at half opacity, the same handling the
        // expiry payload applies below.
        holder.itemView.isClickable = !isExpred
        //已过期
        holder.itemView.alpha = if(isExpred) 0.5f else 1.0f
    }

    override fun convert(holder: BaseViewHolder, item: MedalSelectBean, payloads: List<Any>) {
        val item= item as MedalSelectBean
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Payloads are handled one by one, and strings must match exactly. Any other value
            // runs a full convert, so several unknown payloads cause repeated full binds.
            payloads.forEach {
                if (it == "PAYLOAD_UPDATE_SELECTE_STATE") {
                    updateSelectedState(holder ,item)
                } else if (it == "PAYLOAD_UPDATE_EXPIRED_STAET") {
                    updateSelectedState(holder ,item)
                    val isExpred = item.isExpired
                    holder.itemView.isClickable = !isExpred
                    //已过期
                    holder.itemView.alpha = if(isExpred) 0.5f else 1.0f
                } else {
                    convert(holder, item)
                }
            }
        }

    }

    companion object{
        /**
         * Living in the companion object, this needs no adapter instance. The highlight is on only
         * when the bean is selected and not expired, so a bean that is selected but expired gives
         * false.
         */
        fun updateSelectedState(holder: BaseViewHolder, bean: MedalSelectBean) {
            val bgView = holder.getView<ImageView>(R.id.iv_bg)
            bgView.isSelected = bean.isSelected && !bean.isExpired
        }
    }
}
