/*
 * Calls cancel when the album dialog closes, but only if the shared item type is still Invalid, as
 * the cancel button leaves it.
 */
package com.elronor.wego_component.dialogX.album

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class AlbumSelectorLifecycleCallback(
    private val itemType: Ref.ObjectRef<ItemType>,
    private val cancel: () -> Unit,
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        if (itemType.element == ItemType.Invalid) cancel.invoke()
    }
}
