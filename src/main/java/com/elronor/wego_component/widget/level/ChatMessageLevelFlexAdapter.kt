/*
 * Binds each FlexSizeUIModel to a list item: the image view is resized to the model's width and
 * height, then Coil loads the model's URL into it.
 */
package com.elronor.wego_component.widget.level

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R

class ChatMessageLevelFlexAdapter :
    BaseQuickAdapter<FlexSizeUIModel, BaseViewHolder>(R.layout.layout_widget_level_flex_list_item) {
    override fun convert(holder: BaseViewHolder, item: FlexSizeUIModel) {
        val imageView = holder.getView<AppCompatImageView>(R.id.user_level_image_view)
        val layoutParams = imageView.layoutParams
        layoutParams.height = item.height
        layoutParams.width = item.width
        // Assigning layoutParams back makes the view request a new layout at the item's size; a
        // recycled holder may still carry the size of a different item.
        imageView.layoutParams = layoutParams
        val icon = item.urlPath
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(icon)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
}
