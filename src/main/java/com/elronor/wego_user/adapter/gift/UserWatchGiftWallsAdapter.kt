/*
 * Binds gift-wall entries into a load-more list that uses one item layout. Each item is cast to
 * UserGiftWallsGift, and only entries whose itemType is 0 get their gift image, sender avatar,
 * sender nick and badge filled in. Any other itemType value leaves the holder's views untouched.
 */
package com.elronor.wego_user.adapter.gift

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.calvenor.android.R

class UserWatchGiftWallsAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.activity_user_gift_wall_list_item_normal),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException for any other object, so the data list must hold only
        // UserGiftWallsGift.
        val model = item as UserGiftWallsGift
        if (model.itemType == 0) {
            val view = holder.getView<ImageView>(R.id.user_gift_wall_gift_image_view)
            view.load(model.picUrl)

            val avatarView =
                holder.getView<ImageView>(R.id.user_gift_wall_user_avatar_image_view)
            avatarView.load(model.senderAvatar)


            holder.setText(R.id.user_gift_wall_gift_name_text_view, model.senderNick)
            // The badge is hidden unless the gift is lighted or top. When both hold, the lighted
            // image wins because the chain below checks it first.
            holder.setGone(
                R.id.user_gift_wall_light_top_image_view,
                !model.isLightedGift() && !model.isTopGift()
            )
            // A resource id of 0 is the fallback when neither flag holds, and in that case the
            // view was just set to gone.
            val backgroundId =
                if (model.isLightedGift()) R.drawable.ic_user_gift_wall_list_item_lighted else if (model.isTopGift()) R.drawable.ic_user_gift_wall_list_item_top else 0
            holder.setImageResource(R.id.user_gift_wall_light_top_image_view, backgroundId)

        }

    }
}
