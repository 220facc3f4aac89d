package com.elronor.wego_frame.activity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_framework.dialog.showWaitDialog
import kotlin.jvm.internal.Ref

/**
 * Dismiss callback of the room edit input dialogs. Branches on [mode]:
 *  - 0: when confirmed, keeps a copy of the edit model, stores the entered text
 *       as room description, shows it and calls saveRoomInfo().
 *  - other: when confirmed, shows the wait dialog and updates the room password
 *       via the MVP presenter.
 */
class RoomEditDismissCallback(
    private val confirmed: Ref.BooleanRef,
    private val input: Ref.ObjectRef<String>,
    private val activity: RoomFrameEditActivity,
    private val mode: Int,
) : DialogLifecycleCallback<CustomDialog>() {

    /**
     * When this callback runs, confirmed is true only if a confirm button set it. Cancelling or
     * tapping outside the dialog leaves the room unchanged.
     */
    override fun onDismiss(dialog: CustomDialog) {
        when (mode) {
            0 -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    val desc = input.element
                    // The snapshot is taken before roomDesc is overwritten, so
                    // roomInfoEditUIModelBefore keeps the values from before the edit.
                    activity._roomInfoEditUIModelBefore = activity._roomInfoEditUIModel.copyNew()
                    activity._roomInfoEditUIModel.roomDesc = desc
                    activity._binding.roomNameTextView.text = desc
                    activity.updateRoomInfo()
                }
            }
            else -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    // This is the text the input dialog wrote. If the dialog never wrote to it,
                    // the empty string set by the caller is sent.
                    val pwd = input.element
                    activity.showWaitDialog()
                    activity.mvpPresenter.updateRoomPwd(pwd)
                }
            }
        }
    }
}
