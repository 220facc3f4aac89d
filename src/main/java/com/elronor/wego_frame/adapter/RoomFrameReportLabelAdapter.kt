/*
 * Shows report reasons as chips in a single-choice list. Each row reads the item's _selectItem
 * flag to choose a highlighted or a plain look.
 */
package com.elronor.wego_frame.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.DrawableTextView
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_core.report.ReportLabelInfo
import com.calvenor.android.R

/**
 * 举报标签adapter
 */
class RoomFrameReportLabelAdapter :
    SingleSelectAdapter<ReportLabelInfo, BaseViewHolder>(R.layout.activity_room_frame_report_label_item) {

    override fun convert(holder: BaseViewHolder, item: ReportLabelInfo) {
        holder.setText(R.id.tv_label, item.reportLabel)
        // Both branches set the text colour and the fill colour, so a recycled row never keeps the
        // look of the item it showed before.
        if (item._selectItem) {
            // Selected look: color_ff292e2e text on a color_ff31ff99 fill.
            holder.setTextColorRes(R.id.tv_label, com.elronor.wego_core.R.color.color_ff292e2e)
            holder.getView<DrawableTextView>(R.id.tv_label)
                .changeSolidColor(ContextCompat.getColor(context, R.color.color_ff31ff99))
        } else {
            // Unselected look: white text on a color_ff081e17 fill.
            holder.setTextColorRes(R.id.tv_label, com.elronor.wego_core.R.color.white)
            holder.getView<DrawableTextView>(R.id.tv_label)
                .changeSolidColor(ContextCompat.getColor(context, R.color.color_ff081e17))
        }
    }

}
