/*
 * On dismissal, runs the no-op AlbumSelectorEmpty1 when the shared item type is Invalid, as set by
 * the cancel button, and AlbumSelectorEmpty3 for any other type.
 */
package com.elronor.wego_component.dialogX.album

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class AlbumSelectorDismissCallback(
    private val itemTypeRef: Ref.ObjectRef<ItemType>
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        when (itemTypeRef.element) {
            ItemType.Invalid -> AlbumSelectorEmpty1()
            else -> AlbumSelectorEmpty3()
        }
    }
}
