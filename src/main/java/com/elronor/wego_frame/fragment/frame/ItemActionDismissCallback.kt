/*
 * Acts on the room menu choice after its bottom dialog has closed. It reads the clicked flag and
 * item type left in the shared refs. Report opens the room report screen for the room's uid. Edit
 * opens the edit screen only while room info exists. Avatar shows the owner's user info. With the
 * flag false or no item recorded, it does nothing.
 */
package com.elronor.wego_frame.fragment.frame

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.report.ReportType
import app.clicklisteners.ArouterNavigator
import kotlin.jvm.internal.Ref

/** Bottom dialog dismiss lifecycle: execute selected item */
class ItemActionDismissCallback(
    val clickedRef: Ref.BooleanRef,
    val itemTypeRef: Ref.ObjectRef<ItemType?>,
    val fragment: AudioRoomDetailsFragment,
    val info: RoomInfo
) : DialogLifecycleCallback<BottomDialog>() {
    override fun onDismiss(dialog: BottomDialog?) {
        // The base callback runs first, whatever the choice.
        super.onDismiss(dialog)
        if (clickedRef.element) {
            // A null item type ends the whole callback, not just the when.
            val type = itemTypeRef.element ?: return
            val room = AudioRoomDetailsFragment.defaultFlag
            when (type) {
                ItemType.Report -> {
                    ARouter.getInstance()
                        .build("/frame/activity/room/report")
                        .withString(
                            "reportType",
                            ReportType.ReportRoom.value
                        )
                        .withString(
                            "reportTargetUid",
                            fragment._preloadModel.roomUid.toString()
                        )
                        .navigation()
                }

                // Without current room info the Edit choice is silently dropped.
                ItemType.Edit -> if (AvRoomDataManager.get().currentRoomInfo != null) {
                    ArouterNavigator.navigate("/frame/activity/room/edit")
                }

                ItemType.Avatar ->
                    fragment.showUserInfoDialog(info.uid)

                else -> {}
            }
        }
    }
}
