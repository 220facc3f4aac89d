/*
 * Binds each row of a paged agency list with the agency's avatar, country flag, name and member
 * count.
 */
package com.elronor.wego_user.adapter.agency

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.agency.Agency
import com.calvenor.android.R

class UserAgencyListAdapter : BaseQuickAdapter<Agency, BaseViewHolder>(R.layout.activity_user_agency_list_item),
    LoadMoreModule {
    /**
     * Every view is set on each bind with no null checks, and the images are loaded with Coil
     * straight from the agency's avatar and countryIcon values.
     */
    override fun convert(holder: BaseViewHolder, item: Agency) {
        holder.getView<ImageView>(R.id.user_agency_list_item_avatar)
            .load(item.avatar)
        holder.getView<ImageView>(R.id.user_agency_list_item_nation_flag)
            .load(item.countryIcon)
        holder.setText(
            R.id.user_agency_list_item_agency_name,
            item.name
        )
        holder.setText(
            R.id.user_agency_list_item_user_number,
            item.memberCount
        )
    }
}
