/*
 * Binds the draggable row of lighted gifts at the top of the wall; a null entry is an empty slot
 * shown with an add label. toggleEditMode flips edit mode, enables dragging only while editing,
 * snapshots the current order into originalData and requests a payload rebind. That rebind only
 * shows or hides delete icons. hasOrderChanged compares the current order with the snapshot by
 * giftId.
 */
package com.elronor.wego_user.adapter.gift

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.calvenor.android.R

/**
 * 礼物墙顶部点亮的礼物
 *
 */
internal class UserGiftWallEditLightedAdapter : BaseQuickAdapter<UserGiftWallsGift?, BaseViewHolder>(R.layout.activity_user_gift_wall_edit_list_item_lighted),
    DraggableModule {

    @JvmField
    var originalData: ArrayList<UserGiftWallsGift?>? = null
    @JvmField
    var editMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: UserGiftWallsGift?) {
        item?.run {
            // Reveals the gift group and hides the placeholder, undoing an earlier empty-slot bind
            // on a recycled holder.
            holder.setGone(R.id.group_lighted_gift, false)
            holder.setGone(R.id.user_gift_wall_empty_image_view, true)
            holder.getView<ImageView>(R.id.user_gift_wall_gift_image_view)
                .apply {
                    load(picUrl)
                }
            holder.getView<ImageView>(R.id.user_gift_wall_user_avatar_image_view)
                .apply {
                    load(senderAvatar)
                }
            holder.setText(
                R.id.user_gift_wall_gift_name_text_view,
                senderNick
            )
            holder.setGone(
                R.id.user_gift_wall_light_top_image_view,
                !isLightedGift() && !isTopGift()
            )
            holder.setImageResource(
                R.id.user_gift_wall_light_top_image_view,
                if (isLightedGift()) R.drawable.ic_user_gift_wall_list_item_lighted else if (isTopGift()) R.drawable.ic_user_gift_wall_list_item_top else 0
            )
            // The delete icon appears on filled slots only in edit mode.
            holder.setGone(R.id.user_gift_wall_delete_image_view, !editMode)
            holder.setGone(R.id.user_gift_wall_empty_image_view, true)
        } ?: run {
            // For an empty slot, hides the gift group and delete icon, shows the placeholder and
            // writes the add label into the name text.
            holder.setGone(R.id.group_lighted_gift, true)
            holder.setGone(R.id.user_gift_wall_delete_image_view, true)
            holder.setGone(R.id.user_gift_wall_empty_image_view, false)
            holder.setText(
                R.id.user_gift_wall_gift_name_text_view,
                AppContextHolder.getString(com.elronor.wego_core.R.string.add, null)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toggleEditMode() {
        editMode = !editMode
        // Dragging follows edit mode, so reordering is possible only while editing.
        draggableModule.isDragEnabled = editMode
        // The snapshot is retaken on both entering and leaving edit mode, so hasOrderChanged
        // measures against the order at the last toggle.
        originalData = ArrayList<UserGiftWallsGift?>(data.size).also { it.addAll(data as List<UserGiftWallsGift?>) }.takeIf { data.isNotEmpty() }
        notifyItemRangeChanged(0, itemCount, PAYLOAD_ITEM_SELECTED_STATE)
    }

    /**
     * Filled slots follow editMode for the delete icon, while empty slots keep it hidden. Unknown
     * payloads trigger a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: UserGiftWallsGift?, payloads: List<Any>) {
        item as UserGiftWallsGift?
        if (payloads.isEmpty()) {
            return convert(holder, item)
        }
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_ITEM_SELECTED_STATE -> {
                    item?.run {
                        holder.setGone(R.id.user_gift_wall_delete_image_view, !editMode)
                    } ?: run {
                        holder.setGone(R.id.user_gift_wall_delete_image_view, true)
                    }
                }
                else -> convert(holder, item)
            }
        }
    }

    /**
     * 顺序是否被改变过
     */
    fun hasOrderChanged(): Boolean {
        val original = originalData
        // With no snapshot, or an empty one, the order counts as unchanged.
        if (original.isNullOrEmpty()) return false
        // Maps both lists to giftIds, with -1 for empty slots, and compares their string forms.
        // For example, a snapshot [5, 7, null] gives "[5, 7, -1]"; after a swap the data gives
        // "[7, 5, -1]", so the result is true.
        val a = data.map { (it as UserGiftWallsGift?)?.giftId ?: -1 }.toString()
        val b = original.map { it?.giftId ?: -1 }.toString()
        return a != b
    }
}
