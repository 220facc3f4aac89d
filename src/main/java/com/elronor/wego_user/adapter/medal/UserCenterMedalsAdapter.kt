/*
 * Shows a user's medals as images: each item is cast to MedalDetailInfo, and its url is loaded
 * with Coil into the item's single image view.
 */
package com.elronor.wego_user.adapter.medal

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.medal.MedalDetailInfo
import com.calvenor.android.R

class UserCenterMedalsAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_widget_user_center_medals_list_item) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a MedalDetailInfo makes this cast throw ClassCastException.
        val medalDetailInfo = item as MedalDetailInfo
        val userCenterMedalImageView = holder.getView<ImageView>(R.id.userCenterMedalImageView)
        userCenterMedalImageView.load(medalDetailInfo.url)

    }
}
