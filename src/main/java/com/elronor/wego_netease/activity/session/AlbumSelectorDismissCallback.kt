/*
 * Runs the base dismiss handling when the album selector dialog closes, then reads the item type
 * held in the shared reference without changing it.
 */
package com.elronor.wego_netease.activity.session

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class AlbumSelectorDismissCallback(private val itemTypeRef: Ref.ObjectRef<ItemType>) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        val element = itemTypeRef.element
        val type = ItemType.Invalid
    }
}
