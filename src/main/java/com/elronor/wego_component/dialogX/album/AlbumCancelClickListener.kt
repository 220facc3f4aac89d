/*
 * Cancel handler for the album dialog: it marks the shared selected type as Invalid and then
 * closes the dialog.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 * 取消按钮点击：标记为无效选择并关闭弹窗
 * @property selectedType Ref.ObjectRef<ItemType>
 * @property dialog CustomDialog
 * @constructor
 */
class AlbumCancelClickListener(
    private val selectedType: Ref.ObjectRef<ItemType>,
    private val dialog: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder is written before dismiss, so anything that reads it while the dialog closes
        // already sees Invalid.
        selectedType.element = ItemType.Invalid
        dialog.dismiss()
    }
}
