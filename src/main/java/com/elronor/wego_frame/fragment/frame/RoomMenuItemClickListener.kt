/*
 * Records which operation menu item was tapped. Each action sets the shared confirm flag true,
 * stores the matching ItemType (0 CloseRoom, 1 Lock, 2 Announce, 3 FeedBack, any other Share) and
 * dismisses the menu. The menu's dismiss callback then reads both refs, so they are written before
 * dismiss is called.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class RoomMenuItemClickListener(
    private val confirmed: Ref.BooleanRef,
    private val selection: Ref.ObjectRef<ItemType>,
    private val dialog: CustomDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            /** 关闭房间  */
            0 -> {
                confirmed.element = true
                selection.element = ItemType.CloseRoom
                dialog.dismiss()
            }

            /** 锁房  */
            1 -> {
                confirmed.element = true
                selection.element = ItemType.Lock
                dialog.dismiss()
            }

            /** 房间内容  */
            2 -> {
                confirmed.element = true
                selection.element = ItemType.Announce
                dialog.dismiss()
            }

            /** 反馈  */
            3 -> {
                confirmed.element = true
                selection.element = ItemType.FeedBack
                dialog.dismiss()
            }

            else -> {
                // Any action above 3, including the index 4 that RoomDialogBinder uses, selects
                // Share.
                confirmed.element = true
                selection.element = ItemType.Share
                dialog.dismiss()
            }

        }
    }

}
