/*
 * Binds the editable, paged list of all wall gifts; each row shows the gift picture, the sender's
 * avatar and nickname, a lighted or top badge and a selection indicator. Selection overrides live
 * in selectedStates, keyed by giftId, and take priority over each item's own selected flag.
 * toggleEditMode flips the mode, drops those overrides and requests a payload rebind, so that only
 * the indicator changes. The payload form of convert handles that rebind and falls back to a full
 * bind for anything else.
 */
package com.elronor.wego_user.adapter.gift

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArrayMap
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.calvenor.android.R

/** Payload that rebinds only a row's selection or delete indicator; the edit screen passes the same text. */
internal const val PAYLOAD_ITEM_SELECTED_STATE = "PAYLOAD_ITEM_SELECTED_STATE"

/**
 * 全部列表
 *
 */
internal class UserGiftWallEditAllAdapter : BaseQuickAdapter<UserGiftWallsGift, BaseViewHolder>(R.layout.activity_user_gift_wall_edit_list_item_all),
    LoadMoreModule {

    /**
     * Holds overrides keyed by giftId and starts with zero capacity. A missing key means the
     * item's own selected flag decides. This adapter only reads and clears the map.
     */
    @JvmField
    val selectedStates = ArrayMap<Int, Boolean>(INITIAL_VALUE)
    /**
     * Controls whether the selection indicator is visible. Setting it directly, without
     * toggleEditMode, rebinds no rows.
     */
    var editMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: UserGiftWallsGift) {
        holder.getView<ImageView>(R.id.user_gift_wall_gift_image_view)
            .apply {
                load(item.picUrl)
            }
        holder.getView<ImageView>(R.id.user_gift_wall_user_avatar_image_view)
            .apply {
                load(item.senderAvatar)
            }
        holder.setText(
            R.id.user_gift_wall_gift_name_text_view,
            item.senderNick
        )
        // The badge is hidden when the gift is neither lighted nor top. When both are true, the
        // lighted image wins.
        holder.setGone(
            R.id.user_gift_wall_light_top_image_view,
            !item.isLightedGift() && !item.isTopGift()
        )
        // Resource 0 clears the image; it is set only when the badge is already hidden.
        holder.setImageResource(
            R.id.user_gift_wall_light_top_image_view,
            if (item.isLightedGift()) R.drawable.ic_user_gift_wall_list_item_lighted else if (item.isTopGift()) R.drawable.ic_user_gift_wall_list_item_top else 0
        )
        holder.setGone(R.id.user_gift_wall_select_state_image_view, !editMode)
        // A map entry beats item.selected. For example, item.selected true with a map entry of
        // false shows the normal icon.
        val selected = selectedStates[item.giftId]
        holder.getView<AppCompatImageView>(R.id.user_gift_wall_select_state_image_view)
            .run {
                if (selected == null) {
                    setImageResource(if (item.selected) R.drawable.ic_user_gift_wall_edit_selected else R.drawable.ic_user_gift_wall_edit_normal)
                } else {
                    setImageResource(if (selected) R.drawable.ic_user_gift_wall_edit_selected else R.drawable.ic_user_gift_wall_edit_normal)
                }
            }
    }

    fun toggleEditMode() {
        editMode = !editMode
        // After every toggle, whether entering or leaving edit mode, each row falls back to its
        // item's selected flag.
        selectedStates.clear()
        // Rebinds all current rows with the payload, so images are not reloaded.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_ITEM_SELECTED_STATE)
    }

    /**
     * Empty payloads mean a full bind. The known payload refreshes only the indicator, and each
     * other payload triggers a full bind of its own.
     */
    override fun convert(holder: BaseViewHolder, item: UserGiftWallsGift, payloads: List<Any>) {
        item as UserGiftWallsGift
        if (payloads.isEmpty()) {
            return convert(holder, item)
        }
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_ITEM_SELECTED_STATE -> {
                    holder.setGone(R.id.user_gift_wall_select_state_image_view, !editMode)
                    val selected = selectedStates[item.giftId]
                    holder.getView<AppCompatImageView>(R.id.user_gift_wall_select_state_image_view)
                        .run {
                            if (selected == null) {
                                setImageResource(if (item.selected) R.drawable.ic_user_gift_wall_edit_selected else R.drawable.ic_user_gift_wall_edit_normal)
                            } else {
                                setImageResource(if (selected) R.drawable.ic_user_gift_wall_edit_selected else R.drawable.ic_user_gift_wall_edit_normal)
                            }
                        }
                }
                else -> convert(holder, item)
            }
        }
    }

    companion object {
        /**
         * Initial capacity of the selectedStates map.
         */
        const val INITIAL_VALUE: Int = 0
    }
}
