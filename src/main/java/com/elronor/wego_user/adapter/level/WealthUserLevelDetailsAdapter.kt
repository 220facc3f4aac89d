/*
 * Binds the reward rows of the wealth level details list with the same logic as the charm list,
 * using wealth colours and footers. Each item is cast to UserLevelRewardInfo to fill the level,
 * gold and medal views. The adapter position, measured against itemCount, then decides whether the
 * row is the taller footer and which of two alternating backgrounds it uses.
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

class WealthUserLevelDetailsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user_level_detail_wealth_list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val item = item as UserLevelDetailsInfo.UserLevelRewardInfo
        val adapterPosition = holder.absoluteAdapterPosition
        holder.getView<TextView>(R.id.tv_level).text = item.lv
        holder.getView<TextView>(R.id.tv_experience).text = item.gold
        holder.getView<ImageView>(R.id.iv_level_medal)
            .setImageResource((item.localLevelIconRes ?: 0))
        val root = holder.getView<LinearLayoutCompat>(R.id.ll_root)

        // The last row is the one whose bind-time position equals itemCount minus 1. With 5 items,
        // that is index 4.
        val isLast = adapterPosition == itemCount - 1
        // This holds for odd indices, so the second row (index 1) takes the first colour below.
        val isEven = adapterPosition % 2 == 1
        val desiredPx = Dimens.dp2px(if (isLast) 64f else 56f)

        // Order matters here: the combined last-and-odd case must come before the plain last case.
        // With 6 items, index 5 gets bg2. With 5 items, index 4 gets the plain footer.
        val bgResId = when {
            isLast && isEven -> R.drawable.shape_user_level_wealth_detail_pager_level_footer_bg2
            isLast -> R.drawable.shape_user_level_wealth_detail_pager_level_footer_bg
            isEven -> R.color.color_ff685638
            else -> R.color.color_ff59492f
        }

        root.setBackgroundResource(bgResId)
        // The height is written straight into the current layout params: the 64 value for the
        // footer row and 56 for the others.
        root.layoutParams.height = desiredPx
    }

}
