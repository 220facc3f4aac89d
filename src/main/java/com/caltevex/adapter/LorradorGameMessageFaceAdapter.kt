/*
 * Shows face images: each item is an Int face position, and convert loads faceInfo.getFacePath for
 * that position into the item's ImageView.
 */
package com.caltevex.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.face.bean.FaceInfo
import com.calvenor.android.R

class LorradorGameMessageFaceAdapter(val faceInfo: FaceInfo, data: List<Any>?): BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_lorrador_game_chat_face_message_item_child,
    data = data?.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an Int throws ClassCastException.
        val facePos = (item as Int)
        val imageView = holder.getView<ImageView>(R.id.iv_lucky_face)
        imageView.load(faceInfo.getFacePath(facePos))
    }
}
