/*
 * A click handler for a button inside a CustomDialog, chosen by action code. Code 0 removes a room
 * admin and code 1 removes a blacklist entry, each via the host's presenter. Any other code
 * toggles a mic seat's lock. Every branch dismisses the dialog right after sending the request,
 * without waiting for the result.
 */
package com.elronor.wego_frame.activity

import android.os.Parcelable
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_core.frame.micro.RoomMicInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.dialog.showWaitDialog

/**
 * payload must be an ImChatRoomMember for actions 0 and 1, and a RoomMicInfo for all other codes.
 * Otherwise the cast throws.
 */
class RoomDialogClickListener(private val dialog: CustomDialog,
                              private val activity: Any,
                              private val position: Int,
                              private val payload: Any?, private val action: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = activity as RoomFrameAdminListActivity
                activity.showWaitDialog()
                // The clicked list position is written onto the host activity before the presenter
                // call is made.
                activity.position = position
                val member = payload as ImChatRoomMember
                (activity.getMvpPresenter() as AudioRoomDetailsPresenter)
                    .operateAddOrRemoveManager(
                        isAdd = false, manageAccount = member.account
                    )
                dialog.dismiss()
            }
            1 -> {
                val activity = activity as RoomFrameBlackListActivity
                activity.showWaitDialog()
                activity.position = position
                val member = payload as ImChatRoomMember
                (activity.getMvpPresenter() as AudioRoomDetailsPresenter)
                    .operateAddOrRemoveBlackList(
                        transfer = false, uid = member.account
                    )
                dialog.dismiss()
            }
            else -> {
                // Any action other than 0 or 1 expects the host to be a BaseRoomDetailFragment.
                val activity: BaseRoomDetailFragment<*, *> = activity as BaseRoomDetailFragment<*, *>
                // lock is the opposite of the current state; for example, a locked mic is sent
                // false.
                val roomMicInfo = payload as RoomMicInfo
                (activity.getMvpPresenter() as BaseRoomDetailsPresenter).operateMicroLockOrUnLock(
                    position = position,
                    lock = !roomMicInfo.isMicLock
                )
                dialog.dismiss()
            }
        }
    }
}
