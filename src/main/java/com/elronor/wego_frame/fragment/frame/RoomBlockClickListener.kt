/*
 * Turns a tap in a moderation dialog into a presenter request against one user in one room. Action
 * 0 sends code 1 and any other action sends code 4, both with the same uid, room id and blockType.
 * Each path shows a wait dialog before the request and dismisses the host dialog afterwards.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.frame.bean.OperatorPreloadModel
import com.elronor.wego_framework.dialog.showWaitDialog

class RoomBlockClickListener(
    private val dialog: CustomDialog,
    private val fragment: BaseRoomDetailFragment<*, *>,
    private val operator: OperatorPreloadModel,
    private val roomId : Int,
    private val blockType : Int,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> onRoomBlockUserMenuListener()
            else -> onRoomKickUserMenuListener()
        }
    }

    /**
     * 禁言
     */
    private fun onRoomBlockUserMenuListener() {
        fragment.showWaitDialog()
        // The cast throws ClassCastException if the fragment's presenter is not a
        // BaseRoomDetailsPresenter, and by then the wait dialog is already showing.
        val presenter = fragment.mvpPresenter as BaseRoomDetailsPresenter<*>
        presenter.externalAdminBlockV2(operator.userInfo.uid, roomId, 1, blockType)
        dialog.dismiss()
    }

    /**
     * 踢出房间
     */
    private fun onRoomKickUserMenuListener() {
        fragment.showWaitDialog()
        val presenter = fragment.mvpPresenter as BaseRoomDetailsPresenter<*>
        presenter.externalAdminBlockV2(operator.userInfo.uid, roomId, 4, blockType)
        dialog.dismiss()

    }

}
