/*
 * Dismisses the given dialog when its view is tapped and does nothing else.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class PrivacyChatSessionActivityCancelClickListener(
  private val dialog: CustomDialog
) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }

}
