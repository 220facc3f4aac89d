/*
 * Shows one lucky face image per result index. Each item is an Int index that convert turns into
 * an image path through faceInfo. The image is then loaded into the row's ImageView with Coil's
 * image loader.
 */
package com.elronor.wego_frame.widget.channel.adapter

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.face.bean.FaceInfo
import com.calvenor.android.R

/**
 * description : 幸运表情
 */
class ChatRoomMessageLuckyFaceAdapter(private val faceInfo: FaceInfo, resultIndexes: List<Int>)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_room_chat_lucky_face_list_item, resultIndexes.toMutableList()) {



    override fun convert(holder: BaseViewHolder, item: Any) {
        // The list is built from resultIndexes, so every item must be an Int index.
        val imgIndex = item as Int
        val imageView = holder.getView<ImageView>(R.id.iv_lucky_face)

        val facePath = faceInfo.getFacePath(imgIndex)

        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(facePath)
            .target(imageView)
            .build()
        // The load runs asynchronously and sets the result on imageView, which is the request's
        // target.
        imageLoader.enqueue(request)
    }
}
