/*
 * Binds each online member row, loading the avatar through Coil and choosing a rank badge from the
 * row's adapter position, so the first two rows get their own badges and every later row shares
 * the third.
 */
package com.elronor.wego_frame.widget.online

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.frame.bean.OnlineMember
import com.calvenor.android.R

class RoomOnlineMemberAdapter : BaseQuickAdapter<OnlineMember, BaseViewHolder>(R.layout.layout_widget_room_online_item) {
    override fun convert(holder: BaseViewHolder, item: OnlineMember) {
        val index = holder.bindingAdapterPosition
        // Position 0 and 1 map to the first two badges; any other value, such as 2 or 7, falls
        // through to the third.
        val rankId = when (index) {
            0 -> R.drawable.bitmap_audio_room_online_level1
            1 -> R.drawable.bitmap_audio_room_online_level2
            else -> R.drawable.bitmap_audio_room_online_level3
        }
        holder.setImageResource(R.id.level_image_view, rankId)

        holder.getView<ImageView>(R.id.avatar_image_view).apply { 
            // The default avatar covers both the loading state and a failed load, and size(80, 80)
            // asks Coil for an 80 by 80 pixel image instead of the view's measured size.
            load(item.avatar) {
                placeholder(R.drawable.nim_avatar_default)
                error(R.drawable.nim_avatar_default)
                size(80, 80)
            }
        }
    }
}
