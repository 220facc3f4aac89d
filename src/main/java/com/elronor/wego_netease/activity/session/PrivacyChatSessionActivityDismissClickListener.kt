/*
 * On tap, sets the shared BooleanRef to true, which any holder of the same reference can see, and
 * then dismisses the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

class PrivacyChatSessionActivityDismissClickListener(
  private val isClickable: Ref.BooleanRef,
  private val dialog: CustomDialog,
) : View.OnClickListener {

  override fun onClick(v: View) {
    isClickable.element = true
    dialog.dismiss()
  }

}
