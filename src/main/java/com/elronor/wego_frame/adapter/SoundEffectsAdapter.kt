/*
 * Shows each sound effect option as an icon and a name, one row per SoundEffectsInfo.
 */
package com.elronor.wego_frame.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.frame.bean.SoundEffectsInfo
import com.calvenor.android.R

// 音效页面adapter
class SoundEffectsAdapter :
    BaseQuickAdapter<SoundEffectsInfo, BaseViewHolder>(R.layout.dialog_sound_effects_list_item) {
    override fun convert(holder: BaseViewHolder, item: SoundEffectsInfo) {
        // iconId is a drawable resource id taken straight from the item, not a URL, so no image
        // loader is used.
        holder.setImageResource(R.id.iv_sound_effects, item.iconId)
        holder.setText(R.id.tv_sound_effects, item.name)
    }
}
