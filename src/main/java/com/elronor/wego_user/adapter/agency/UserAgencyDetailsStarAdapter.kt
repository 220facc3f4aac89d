/*
 * Binds the three-cell star grid in the agency details header. Each cell shows a star's avatar and
 * nick, while its title and background are picked from the cell's binding position, so a star's
 * place in the list decides which category it appears under.
 */
package com.elronor.wego_user.adapter.agency

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setLinearGradientTextColorRes
import com.elronor.wego_core.agency.UserAgentStar
import com.calvenor.android.R

/**
 * The list is copied into a mutable list. Null data stays null, and the adapter then starts empty.
 */
class UserAgencyDetailsStarAdapter(data: List<UserAgentStar?>?) : BaseQuickAdapter<UserAgentStar?, BaseViewHolder>(
    R.layout.activity_user_agency_details_list_item_top_child,
    data?.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: UserAgentStar?) {
        // A null slot still renders a cell, with the default avatar and a blank nick, which keeps
        // positions aligned with their categories.
        if (item == null) {
            holder.getView<ImageView>(R.id.user_agency_details_list_item_top_child_avatar_image_view)
                .load(R.drawable.nim_avatar_default)
            holder.setText(
                R.id.user_agency_details_list_item_top_child_nick_image_view,
                ""
            )
        } else {
            holder.getView<ImageView>(R.id.user_agency_details_list_item_top_child_avatar_image_view)
                .load(item.avatar)
            holder.setText(
                R.id.user_agency_details_list_item_top_child_nick_image_view,
                item.nick
            )
        }

        holder.getView<AppCompatTextView>(R.id.user_agency_details_list_item_top_child_title_text_view).apply {
            // Position 0 is wealth, 1 is charm and anything else is room. A fourth star at
            // position 3, or NO_POSITION (-1), would also read as room.
            text = when (holder.bindingAdapterPosition){
                0 -> StringUtils.getString(com.elronor.wego_core.R.string.wealth)
                1 -> StringUtils.getString(com.elronor.wego_core.R.string.charm)
                else -> StringUtils.getString(com.elronor.wego_core.R.string.room)
            }
            setLinearGradientTextColorRes(
                com.elronor.wego_component.R.color.color_ffffeba7,
                com.elronor.wego_component.R.color.color_ffff9f21
            )
        }
        // Backgrounds follow the same position mapping as the titles.
        holder.setImageResource(
            R.id.user_agency_details_list_item_top_child_background_image_view,
            when (holder.bindingAdapterPosition) {
                0 -> R.drawable.ic_user_agency_details_agency_star_wealth_bg
                1 -> R.drawable.ic_user_agency_details_agency_star_charm_bg
                else -> R.drawable.ic_user_agency_details_agency_star_room_bg
            }
        )
    }
}
