/*
 * Lays out the room background picker. Position 0 is always a custom-upload tile. Every other row
 * loads its picture, shows reviewing badges when audit is 2, shows a day count taken from
 * beginDate to endDate, and shows a frame when selected. One border drawable serves as the frame
 * for all rows.
 */
package com.elronor.wego_frame.adapter

import android.view.View
import android.widget.ImageView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.image.drawable.BorderDrawable
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.calvenor.android.R

class RoomFrameThemeAdapter : SingleSelectAdapter<RoomBgInfo, BaseViewHolder>(R.layout.activity_room_frame_theme_item) {

    /**
     * Built once per adapter and shared by every row: a 2dp border on all four sides, two gradient
     * colours and 12dp corners.
     */
    private val strokeDrawable = BorderDrawable(
        stokeLeft = Dimens.dp2px(2f),
        stokeRightDp = Dimens.dp2px(2f),
        stokeTopDp = Dimens.dp2px(2f),
        stokeBottomDp = Dimens.dp2px(2f)
    ).apply {
        setColors(
            intArrayOf(ColorUtils.getColor(R.color.color_ff5effc9), ColorUtils.getColor(R.color.color_ff31ff99))
        )
        setCornerRadius(Dimens.dp2px(12f))
    }

    /**
     * Returns false only when audit equals 2, the same value that shows the reviewing badges in
     * convert. A null or any other value gives true.
     */
    override fun singleSelectItem(item: RoomBgInfo): Boolean {
        return item.audit == null || item.audit != 2
    }

    override fun convert(holder: BaseViewHolder, item: RoomBgInfo) {
        // Missing dates fall back to 0, and the validity check below then hides the label.
        val startTime = item.beginDate ?: 0L
        val endTime = item.endDate ?: 0L
        holder.getView<ImageView>(R.id.iv_theme_select_stroke).background = strokeDrawable

        // Position decides the upload tile, not content. Whatever item sits first is drawn as the
        // upload entry, and its picture, dates and selection are ignored.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<View>(R.id.group_custom_upload).setVisible()
            holder.getView<View>(R.id.iv_theme).setGone()
            holder.setGone(R.id.iv_theme_reviewing, true)
            holder.setGone(R.id.tv_theme_reviewing, true)
            holder.setGone(R.id.tv_theme_validity_period, true)
            holder.setGone(R.id.iv_theme_select_stroke, true)
            holder.setGone(R.id.iv_theme_select_img, true)
        } else {
            // Decoded at 164x260 dp, with the default avatar as both placeholder and error image.
            holder.getView<ImageView>(R.id.iv_theme)
                .load(item.picUrl) {
                    placeholder(R.drawable.nim_avatar_default)
                    error(R.drawable.nim_avatar_default)
                    size(
                        com.blankj.utilcode.util.ConvertUtils.dp2px(164f),
                        com.blankj.utilcode.util.ConvertUtils.dp2px(260f)
                    )
                }
            holder.getView<View>(R.id.group_custom_upload).setGone()
            holder.getView<View>(R.id.iv_theme).setVisible()
            holder.setGone(R.id.iv_theme_reviewing, item.audit != 2)
            holder.setGone(R.id.tv_theme_reviewing, item.audit != 2)

            // 有效期剩余的时间戳
            val end = endTime - startTime
            if (startTime == 0L || endTime == 0L || end <= 0) {
                holder.getView<View>(R.id.tv_theme_validity_period).setGone()
            } else {
                // 剩余有效期
                val day = if ((end / 1000 / 60 / 60 / 24) < 1) 1 else (end / 1000 / 60 / 60 / 24)
                holder.setText(R.id.tv_theme_validity_period, day.toString() + context.getString(R.string.day))
                holder.getView<View>(R.id.tv_theme_validity_period).setVisible()
            }

            // Both branches set the frame and the selection image, so a recycled row does not keep
            // an earlier selection.
            if (item._selectItem) {
                holder.getView<View>(R.id.iv_theme_select_stroke).setVisible()
                holder.getView<View>(R.id.iv_theme_select_img).setVisible()
            } else {
                holder.getView<View>(R.id.iv_theme_select_stroke).setGone()
                holder.getView<View>(R.id.iv_theme_select_img).setGone()
            }
        }
    }
}
