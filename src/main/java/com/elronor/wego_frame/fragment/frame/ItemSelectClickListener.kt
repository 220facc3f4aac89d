/*
 * Records which room menu option was tapped, marks the menu as clicked, and closes the bottom
 * dialog. Index 0 records Avatar, 1 records Report, and any other index records Edit.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/** Bottom dialog item click */
class ItemSelectClickListener(
    val itemTypeRef: Ref.ObjectRef<ItemType?>,
    val clickedRef: Ref.BooleanRef,
    val dialog: BottomDialog,
    val optionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (optionIndex) {
            // Both refs are written before dismiss(), so a dismiss callback reading them, such as
            // ItemActionDismissCallback, sees the choice.
            0 -> {
                itemTypeRef.element = ItemType.Avatar
                clickedRef.element = true
                dialog.dismiss()
            }

            1 -> {
                itemTypeRef.element = ItemType.Report
                clickedRef.element = true
                dialog.dismiss()
            }

            else -> {
                // Any index other than 0 or 1 lands here; for example, the binder's 2 selects
                // Edit.
                itemTypeRef.element = ItemType.Edit
                clickedRef.element = true
                dialog.dismiss()
            }
        }
    }
}
