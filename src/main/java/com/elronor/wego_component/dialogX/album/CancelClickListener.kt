/*
 * Cancel button handler: it marks the shared item type Invalid before dismissing, so the dismiss
 * callback, reading afterwards, sees the cancellation.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class CancelClickListener(
    private val itemTypeRef: Ref.ObjectRef<ItemType>,
    private val dialog: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemTypeRef.element = ItemType.Invalid
        dialog.dismiss()
    }
}
