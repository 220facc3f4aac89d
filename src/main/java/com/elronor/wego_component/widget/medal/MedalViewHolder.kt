package com.elronor.wego_component.widget.medal

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.R

/**
 * A medal row: the item view is the medal's SVGAImageView (list_item_medal), or holds one with the
 * id svga_image_view.
 */
class MedalViewHolder(view: View) : BaseViewHolder(view) {
    val svgaImageView: SVGAImageView = view as? SVGAImageView ?: view.findViewById(R.id.svga_image_view)
}
