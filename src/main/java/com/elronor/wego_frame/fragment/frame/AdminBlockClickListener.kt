/*
 * Asks the server to apply an admin block to one user, then closes the confirmation dialog. In
 * mode 0 the host is a room detail fragment and the model an OperatorPreloadModel; any other mode
 * expects a UserInfoActivity and a UserInfo. Each branch casts its inputs, shows the host's wait
 * dialog, and passes the uid with the three block values to the presenter.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.frame.bean.OperatorPreloadModel
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.activity.info.UserInfoActivity

class AdminBlockClickListener(
    val dialog: CustomDialog,
    val target: Any,
    val model: Any,
    val blockType: Int,
    val blockDuration: Int,
    val blockReason: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The casts throw ClassCastException when target or model does not match the mode.
                // In that case dismiss() below is never reached and the dialog stays open.
                val f = target as BaseRoomDetailFragment<*, *>
                f.showWaitDialog()
                val p = f.mvpPresenter as BaseRoomDetailsPresenter<*>
                val item = model as OperatorPreloadModel
                p.externalAdminBlockMessageV2(item.userInfo.uid, blockType, blockDuration, blockReason)
            }
            else -> {
                val a = target as UserInfoActivity
                a.showWaitDialog()
                val p = a.mvpPresenter as UserPresenter
                val item = model as UserInfo
                p.externalAdminBlockMessageV2(item.uid, blockType, blockDuration, blockReason)
            }
        }
        // Runs after either branch has issued its request.
        dialog.dismiss()
    }
}
