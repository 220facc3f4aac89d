/*
 * Binds another user's paged, read-only list of all wall gifts, showing the gift picture, sender
 * avatar, nickname and a lighted or top badge, with LoadMoreModule supplying end-of-list paging.
 */
package com.elronor.wego_user.adapter.gift

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.calvenor.android.R

/**
 * 他人的全部列表
 *
 */
internal class UserWatchAllGiftWallsAdapter : BaseQuickAdapter<UserGiftWallsGift, BaseViewHolder>(R.layout.activity_user_gift_wall_list_item_normal),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserGiftWallsGift) {
        item as UserGiftWallsGift
        holder.getView<ImageView>(R.id.user_gift_wall_gift_image_view)
            .apply {
                load(item.picUrl)
            }
        holder.getView<ImageView>(R.id.user_gift_wall_user_avatar_image_view)
            .apply {
                load(item.senderAvatar)
            }
        holder.setText(R.id.user_gift_wall_gift_name_text_view, item.senderNick)
        // The badge is hidden unless the gift is lighted or top. Lighted takes precedence, and
        // resource 0 is set only while the badge is hidden.
        holder.setGone(
            R.id.user_gift_wall_light_top_image_view,
            !item.isLightedGift() && !item.isTopGift()
        )
        holder.setImageResource(
            R.id.user_gift_wall_light_top_image_view,
            if (item.isLightedGift()) R.drawable.ic_user_gift_wall_list_item_lighted else if (item.isTopGift()) R.drawable.ic_user_gift_wall_list_item_top else 0
        )
    }
}
