/*
 * Handles a tap in a user-operation dialog by using mode to pick one room presenter action for the
 * preloaded user, then closes the dialog. Modes 0 to 2 show a wait dialog before the request.
 * Modes 3 and above send the opposite of the user's current manager or blacklist state.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.frame.bean.OperatorPreloadModel
import com.elronor.wego_framework.dialog.showWaitDialog

/**
 * @description : 用户操作弹窗点击事件
 */
class OperatorActionClickListener constructor(
    val dialog: CustomDialog,

    val fragment: BaseRoomDetailFragment<*, *>,

    val model: OperatorPreloadModel,
    // 0-强制下线、1、2-重置用户信息、3-设置&取消管理、其他-设置&取消黑名单
    val mode: Int,
) : View.OnClickListener {

    /**
     * Every branch casts the fragment's presenter to BaseRoomDetailsPresenter, so any other
     * presenter type throws ClassCastException on the click.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.showWaitDialog()
                (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).externalForceOfflineV2(model.userInfo.uid)
                dialog.dismiss()
            }

            // Modes 1 and 2 make the same reset call and differ only in the reason passed through,
            // 1 or 2.
            1 -> {
                fragment.showWaitDialog()
                (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).externalResetUserInfo(uid = model.userInfo.uid, reason = 1)
                dialog.dismiss()
            }

            2 -> {
                fragment.showWaitDialog()
                (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).externalResetUserInfo(uid = model.userInfo.uid, reason = 2)
                dialog.dismiss()
            }

            // Sends the inverse of the current manager flag: a manager yields false, a non-manager
            // yields true.
            3 -> {
                (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).operateAddOrRemoveManager(model.userInfo.run { isRoomManager().not() }, model.userInfo.uid)
                dialog.dismiss()
            }

            else -> {
                (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).operateAddOrRemoveBlackList(model.userInfo.run { roomBlacklist ?: false }.not(), model.userInfo.uid)
                // A null roomBlacklist counts as false, so an unknown state sends true. Any mode
                // other than 0 to 3, including negative ones, ends up in this branch.
                dialog.dismiss()
            }
        }
    }
}
