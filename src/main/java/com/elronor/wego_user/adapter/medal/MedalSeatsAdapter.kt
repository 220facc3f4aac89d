/*
 * Renders a row of medal seats with two layouts keyed by MedalSeatItemType ordinals. Empty seats
 * show a background chosen from the editing mode and the viewer's VIP grade. Filled seats play the
 * worn medal animation and show a remove icon while editing. The editable flag and vipLevel are
 * set from outside and read on every bind, so vipLevel must be assigned before the first bind, and
 * rows only reflect a change to either once they are bound again.
 */
package com.elronor.wego_user.adapter.medal

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.ext.loadMedal
import com.elronor.wego_core.medal.MedalSeatData
import com.elronor.wego_core.medal.MedalSeatItemType
import com.elronor.wego_core.vip.VipLevel
import com.calvenor.android.R

class MedalSeatsAdapter :
    BaseMultiItemQuickAdapter<MedalSeatData, BaseViewHolder>() {
    /**
     * This flag switches both item types together: empty seats show plus or lock, and filled seats
     * show the remove icon.
     */
    var editable: Boolean = false
    init {
        // Item types are registered by enum ordinal, and convert matches on the same ordinals, so
        // the two stay aligned.
        addItemType(MedalSeatItemType.MEDAL_EMPTY.ordinal, R.layout.layout_widget_medal_seat)
        addItemType(MedalSeatItemType.MEDAL_FILL.ordinal, R.layout.layout_widget_medal_seat_fill)
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException on the first
     * empty-seat bind.
     */
    lateinit var vipLevel :VipLevel
    override fun convert(holder: BaseViewHolder, item: MedalSeatData) {
        val item= item as MedalSeatData
        when(item.itemType) {
            MedalSeatItemType.MEDAL_EMPTY.ordinal -> {
                val vipIconView = holder.getView<ImageView>(R.id.iv_vip_icon)
                vipIconView.visible(item.isVipSeat())
                item.vipSeatIcon?.let { vipIconView.setImageResource(it) }
                val bgView = holder.getView<ImageView>(R.id.iv_seat_bg)
                val position = item.position
                // Seats are unlocked below vipGrade plus 7. With grade 2, positions 0 to 8 pass
                // and position 9 does not.
                val isVipLevelEnough = vipLevel.vipGrade + 7 > position
                val isVipSeat =  MedalSeatData.isVipSeat(position)
                // In edit mode, only VIP seats beyond the grade show the lock. Outside edit mode,
                // any seat beyond the grade shows the lock, whether or not it is a VIP seat.
                val bgRes = if (editable) {
                    if (isVipSeat && !isVipLevelEnough) {
                        R.drawable.ic_user_medal_seat_lock
                    } else {
                        R.drawable.ic_user_medal_seat_plus
                    }
                } else {
                    if (isVipLevelEnough) {
                        R.drawable.ic_user_medal_seat
                    } else {
                        R.drawable.ic_user_medal_seat_lock
                    }
                }
                bgView.setImageResource(bgRes)
            }

            MedalSeatItemType.MEDAL_FILL.ordinal -> {
                val deleteIconView = holder.getView<View>(R.id.iv_remove)
                deleteIconView.visible(editable)
                val bgView = holder.getView<SVGAImageView>(R.id.svga_image_view)
                // Both urls are null when medalWearInfo is missing, and they are passed on as they
                // are.
                bgView.loadMedal(item.medalWearInfo?.url,item.medalWearInfo?.vggUrl)
            }
        }
    }
}
