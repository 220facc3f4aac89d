/*
 * Binds feedback label chips, with text and colours chosen by selection: selected chips get dark
 * text on a green fill, and others get white text on a dark fill. Each branch sets both the text
 * colour and the fill, so a recycled view never keeps colours from the other state.
 */
package com.elronor.wego_setting.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.DrawableTextView
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_core.feedback.FeedbackLabelInfo
import com.calvenor.android.R

class FeedbackLabelAdapter : SingleSelectAdapter<FeedbackLabelInfo, BaseViewHolder>(R.layout.fragment_feedback_label_item) {
    override fun convert(holder: BaseViewHolder, item: FeedbackLabelInfo) {
        holder.setText(R.id.tv_label, item.feedbackLabel)
        if (item._selectItem){
            holder.setTextColorRes(R.id.tv_label, com.elronor.wego_core.R.color.color_ff292e2e)
            // changeSolidColor takes a resolved colour value, so the resource is resolved first
            // through the adapter's context.
            holder.getView<DrawableTextView>(R.id.tv_label).changeSolidColor(
                ContextCompat.getColor(context, R.color.color_ff31ff99)
            )
        }else{
            holder.setTextColorRes(R.id.tv_label, com.elronor.wego_core.R.color.white)
            holder.getView<DrawableTextView>(R.id.tv_label).changeSolidColor(
                ContextCompat.getColor(context, R.color.color_ff081e17)
            )
        }
    }
}
