/*
 * On click, asks the owner's presenter to join the shared game, then closes the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo

class LorradorShareJoinListener(private val dialog: CustomDialog, private val owner: PrivacyChatSessionActivity, private val info: LorradorGameShareInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The join request is sent before the dialog is dismissed.
        owner.mvpPresenter.lorradorGameJoin(info)
        dialog.dismiss()
    }
}
