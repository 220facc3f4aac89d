/*
 * Clicking the attached view sets the shared ItemType holder to ItemType.Invalid and then
 * dismisses the dialog.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class InvalidItemDismissListener(private val itemTypeRef: Ref.ObjectRef<ItemType>, private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemTypeRef.element = ItemType.Invalid
        dialog.dismiss()
    }
}
