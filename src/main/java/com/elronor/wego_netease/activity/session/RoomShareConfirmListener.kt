/*
 * On click, opens the shared room through the owner's room service, using the model's uid and
 * type, and then closes the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.share.bean.ShareToModel

class RoomShareConfirmListener(private val dialog: CustomDialog, private val owner: PrivacyChatSessionActivity, private val shareToModel: ShareToModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner._roomFrameServiceImpl.launch(shareToModel.uid, shareToModel.type)
        dialog.dismiss()
    }
}
