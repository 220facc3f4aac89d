package com.elronor.wego_component.dialogX.album

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType

import kotlin.jvm.internal.Ref

/**
 * Sets the shared holder to Invalid before dismissing, so anything reading itemTypeRef on
 * dismissal sees Invalid instead of an earlier choice.
 */
internal class InvalidItemDismissListener(
    private val itemTypeRef: Ref.ObjectRef<ItemType>,
    private val dialog: CustomDialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemTypeRef.element = ItemType.Invalid
        dialog.dismiss()
    }
}
