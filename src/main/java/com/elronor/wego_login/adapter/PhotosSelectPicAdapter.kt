/*
 * Binds each picture slot of the feedback photo grid. An item with neither a local path nor an
 * uploaded URL shows the upload placeholder and hides the delete button. Any other item loads its
 * own image and shows delete. The delete icon is registered as a child-click view, so the
 * adapter's owner receives taps on it.
 */
package com.elronor.wego_login.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.support.SelectPicModel
import com.calvenor.android.R

class PhotosSelectPicAdapter :
    SelectPicAdapter(layoutResId = R.layout.activity_login_trouble_feedback_photo_list_item) {

    init {
        addChildClickViewIds(R.id.iv_feedback_pic_del)
    }

    override fun convert(holder: BaseViewHolder, item: SelectPicModel) {
        val ivPic = holder.getView<ShapeableImageView>(R.id.iv_feedback_pic)
        val ivDel = holder.getView<AppCompatImageView>(R.id.iv_feedback_pic_del)

        // default image don't have delete button
        val coverUrl = item.filePath ?: item.qiNiuUrl
        // The local filePath takes priority over qiNiuUrl when both are set; a null or empty
        // result marks the slot as the add-picture placeholder.
        if (coverUrl.isNullOrEmpty()) {
            ivPic.load(R.drawable.ic_login_feedback_pic_upload) {
                size(320, 320)
            }
            ivDel.setGone()
            return
        }

        // image have delete button
        ivPic.load(coverUrl) {
            size(320, 320)
        }
        ivDel.setVisible()
    }

}
