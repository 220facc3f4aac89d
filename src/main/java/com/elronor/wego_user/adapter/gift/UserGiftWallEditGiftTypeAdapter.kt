/*
 * Fills the gift-type selection dialog with one text row per GiftType.
 */
package com.elronor.wego_user.adapter.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.gift.bean.GiftType
import com.calvenor.android.R

/**
 * 礼物墙选择类型
 *
 */
internal class UserGiftWallEditGiftTypeAdapter(data: List<GiftType>?) :
    BaseQuickAdapter<GiftType, BaseViewHolder>(R.layout.dialog_layout_user_gift_wall_type_select_list_item, data?.toMutableList()) {

    /**
     * The label is resolved from the type's string resource through AppContextHolder. The
     * constructor copies a non-null list into a mutable one, and null leaves the adapter empty.
     */
    override fun convert(holder: BaseViewHolder, item: GiftType) {
        holder.setText(
            R.id.user_gift_wall_select_type_text_view,
            AppContextHolder.getString(item.stringRes, null)
        )
    }
}
