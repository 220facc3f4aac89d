/*
 * Turns a click into an admin block request. It shows a wait dialog, then calls
 * externalAdminBlockV2 on the activity's presenter, cast to BaseRoomDetailsPresenter, and closes
 * the hosting dialog.
 */
package com.elronor.wego_user.activity.info

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.dialog.showWaitDialog

class UserBlockClickListener(val dialog: CustomDialog, val activity : UserInfoActivity, val userInfo: UserInfo, val roomId : Int, val blockMode :Int, val blockAction : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A blockAction of 0 sends action code 1, and any other value sends 4. blockMode and the
        // uid and room are passed through unchanged.
        if(blockAction == 0){
            activity.showWaitDialog()
            (activity.mvpPresenter as BaseRoomDetailsPresenter<*>).externalAdminBlockV2(userInfo.uid,roomId, 1,blockMode)
        }else{
            activity.showWaitDialog()
            (activity.mvpPresenter as BaseRoomDetailsPresenter<*>).externalAdminBlockV2(userInfo.uid,roomId, 4,blockMode)
        }
        dialog.dismiss() // 关闭弹窗
    }
}
