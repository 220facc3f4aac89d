/*
 * Shows picture slots for a picker grid. In edit mode, a slot with no local path or remote URL
 * shows the upload placeholder and hides the delete icon, while a filled slot loads its image and
 * shows the delete icon. Outside edit mode, every slot loads its image and hides the delete icon.
 * The delete icon is registered as a child-click view, so the host's child-click listener receives
 * taps on it.
 */
package com.elronor.wego_component.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.support.SelectPicModel

open class SelectPicAdapter(
    private var isEdit: Boolean = true,
    layoutResId: Int = R.layout.layout_select_pic_item,
) : BaseQuickAdapter<SelectPicModel, BaseViewHolder>(layoutResId) {

    init {
        addChildClickViewIds(R.id.iv_feedback_pic_del)
    }

    override fun convert(holder: BaseViewHolder, item: SelectPicModel) {
        val ivPic = holder.getView<ShapeableImageView>(R.id.iv_feedback_pic)
        val ivDelte = holder.getView<AppCompatImageView>(R.id.iv_feedback_pic_del)

        // The local file path takes precedence over the remote URL when both are set.
        val showUrl = item.filePath ?: item.qiNiuUrl

        if (isEdit) {
            if (showUrl.isNullOrEmpty()) {
                ivPic.load(R.drawable.ic_user_setting_pic_upload) {
                    // Every branch requests the image at 320 by 320.
                    size(320, 320)
                }

                ivDelte.setGone()
            } else {
                ivPic.load(showUrl) {
                    size(320, 320)
                }
                ivDelte.setVisible()
            }
        } else {
            ivPic.load(showUrl.toString()) {
                size(320, 320)
            }
            ivDelte.setGone()
        }
    }

}
