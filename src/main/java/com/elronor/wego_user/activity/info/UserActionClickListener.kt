/*
 * Sends one of four presenter requests about the shown user, chosen by action. Action 0 changes
 * attention state, 1 forces the user offline, 2 resets user info with kind 1, and any other value
 * resets with kind 2. Each branch shows the wait dialog, sends the request, then dismisses the
 * dialog, and the wait dialog is left for whatever handles the response.
 */
package com.elronor.wego_user.activity.info

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.dialog.showWaitDialog

class UserActionClickListener(private val dialog: CustomDialog, private val activity: UserInfoActivity, private val info: UserInfo, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_ATTENTION -> {
                activity.showWaitDialog()
                // This branch identifies the user by activity.userId and passes the current
                // info.attention, while the other branches use info.uid.
                activity.mvpPresenter.modifyUserAttentionState(activity.userId, info.attention)
                dialog.dismiss()
            }
            ACTION_OFFLINE -> {
                activity.showWaitDialog()
                activity.mvpPresenter.externalForceOfflineV2(info.uid)
                dialog.dismiss()
            }
            ACTION_NICK -> {
                activity.showWaitDialog()
                activity.mvpPresenter.externalResetUserInfo(info.uid, 1)
                dialog.dismiss()
            }
            else -> {
                activity.showWaitDialog()
                activity.mvpPresenter.externalResetUserInfo(info.uid, 2)
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_ATTENTION = 0
        const val ACTION_OFFLINE = 1
        const val ACTION_NICK = 2
    }
}
