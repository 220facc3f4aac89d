/*
 * Binds each PrivatePhoto's photoUrl into the item's image view through Coil's shared image
 * loader. The same rounded drawable serves as both placeholder and error image, and images fade in
 * over 100 ms.
 */
package com.elronor.wego_frame.widget.album

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.user.bean.PrivatePhoto
import com.calvenor.android.R

internal class UserAlbumAdapter() : BaseQuickAdapter<PrivatePhoto, BaseViewHolder>(R.layout.layout_user_album_view_list_item) {

    override fun convert(holder: BaseViewHolder, item: PrivatePhoto) {
        val imageView = holder.getView<ImageView>(R.id.user_album_content_image_view)

        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).also {
                it.data(item.photoUrl)
                it.target(imageView)
                it.error(R.drawable.shape_r_12_color_081e17)
                it.placeholder(R.drawable.shape_r_12_color_081e17)
                it.crossfade(100)
                // The request asks for a 200×200 pixel size, not the view's measured size.
                it.size(200, 200)
            }.build()
        )
    }

}
