/*
 * Routes a tap in a confirmation dialog to the audio room presenter. Actions 0 and 1 both reset
 * the current room's info, with codes 2 and 1 respectively. Any other action asks the presenter to
 * take the admin off the mic. The host dialog is dismissed on every path.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.dialog.showWaitDialog

class RoomConfirmClickListener(
    private val dialog: CustomDialog,
    private val fragment: AudioRoomDetailsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> onExternalListener()

            1 -> onCloseRoomListener()

            /** 管理员主动下麦  */
            else -> onDownMicListener()
        }
    }

    private fun onExternalListener() {
        // If there is no current room or its roomId is null, no request is made and the dialog is
        // only dismissed.
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId
        if (roomId != null) {
            val presenter = fragment.mvpPresenter as AudioRoomDetailsPresenter
            presenter.externalResetRoomInfo(roomId, 2)
        }
        dialog.dismiss()
    }

    private fun onCloseRoomListener() {
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId
        if (roomId != null) {
            val presenter = fragment.mvpPresenter as AudioRoomDetailsPresenter
            presenter.externalResetRoomInfo(roomId, 1)
        }
        dialog.dismiss()
    }

    /** 管理员主动下麦  */
    private fun onDownMicListener() {
        // Only this path shows a wait dialog; the two reset paths do not.
        fragment.showWaitDialog()
        val presenter = fragment.mvpPresenter as AudioRoomDetailsPresenter
        presenter.externalAdminDownMic()
        dialog.dismiss()
    }

}
