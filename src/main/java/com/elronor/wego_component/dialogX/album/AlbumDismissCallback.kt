/*
 * Dismiss lifecycle callback for the album dialog. It holds the same Ref as the cancel and item
 * listeners and, after the base onDismiss, compares that element with ItemType.Invalid.
 */
package com.elronor.wego_component.dialogX.album

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 * 相册选择弹窗关闭回调
 * @property selectedType Ref.ObjectRef<ItemType>
 * @constructor
 */
class AlbumDismissCallback(
    private val selectedType: Ref.ObjectRef<ItemType>
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)

        if (ItemType.Invalid == selectedType.element) {

        } else {

        }
    }
}
