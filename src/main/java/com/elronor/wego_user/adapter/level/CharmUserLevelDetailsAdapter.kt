/*
 * Binds the reward rows of the charm level details list. Each item is cast to UserLevelRewardInfo,
 * and its level, gold and medal icon fill the row. The row's adapter position, compared with
 * itemCount, then picks the row height and background, so rows alternate between two colours and
 * the final row gets a taller footer shape.
 */
package com.elronor.wego_user.adapter.level

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.calvenor.android.R

class CharmUserLevelDetailsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user_level_detail_wealth_list) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        val item = item as UserLevelDetailsInfo.UserLevelRewardInfo
        // The position is read on every bind, so which row counts as last depends on itemCount at
        // bind time.
        val adapterPosition = holder.absoluteAdapterPosition
        holder.getView<TextView>(R.id.tv_level).text = item.lv
        holder.getView<TextView>(R.id.tv_experience).text = item.gold
        holder.getView<ImageView>(R.id.iv_level_medal)
            .setImageResource((item.localLevelIconRes ?: 0))

        val root = holder.getView<LinearLayoutCompat>(R.id.ll_root)
        val isLast = adapterPosition == itemCount - 1
        // This is true for odd indices 1, 3, 5 and so on, which means index 0 takes the else
        // branch.
        val isEven = adapterPosition % 2 == 1
        val desiredPx = Dimens.dp2px(if (isLast) 64f else 56f)

        // The branches are checked in order. A last row at an odd index (index 3 of 4 items) gets
        // bg2. A last row at index 2 of 3 gets the plain footer. Other rows alternate between the
        // two colours.
        val bgResId = when {
            isLast && isEven -> R.drawable.shape_user_level_charm_detail_pager_level_footer_bg2
            isLast -> R.drawable.shape_user_level_charm_detail_pager_level_footer_bg
            isEven -> R.color.color_ff3b3957
            else -> R.color.color_ff484663
        }

        root.setBackgroundResource(bgResId)
        // This mutates the existing layout params in place, using the Dimens.dp2px value for 64 on
        // the last row and 56 on the others.
        root.layoutParams.height = desiredPx
    }
}
