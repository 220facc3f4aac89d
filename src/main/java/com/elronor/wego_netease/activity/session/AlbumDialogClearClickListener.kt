/*
 * Clicking the bound view sets the shared item type to Invalid and closes the dialog, so any
 * holder of that reference sees the reset.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class AlbumDialogClearClickListener(
    private val itemType: Ref.ObjectRef<ItemType>,
    private val dialog: CustomDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemType.element = ItemType.Invalid
        dialog.dismiss()
    }
}
