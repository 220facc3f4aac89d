package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Confirm button of the custom-notice tips dialog: closes the dialog and opens the wallet.
 * [confirmStyle] is the style the dialog was built with.
 */
class WalletNavigateListener(
    private val dialog: CustomDialog,
    private val confirmStyle: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        ARouter.getInstance().build("/wallet/activity/main").navigation()
    }
}
