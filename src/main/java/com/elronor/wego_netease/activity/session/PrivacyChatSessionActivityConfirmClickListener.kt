/*
 * On tap, opens the /user/activity/level/details route through ArouterNavigator and then dismisses
 * the dialog that owns the button.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import app.clicklisteners.ArouterNavigator
import com.kongzue.dialogx.dialogs.CustomDialog

class PrivacyChatSessionActivityConfirmClickListener(
  private val dialog: CustomDialog
) : View.OnClickListener {

  override fun onClick(v: View) {
    ArouterNavigator.navigate("/user/activity/level/details")
    dialog.dismiss()
  }
}
