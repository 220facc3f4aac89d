/*
 * Handles a click on a medal-wear confirmation dialog. Action 0 closes the dialog, reports true to
 * the callback, leaves seat edit mode and asks the presenter to save the worn medals. Any other
 * action only closes the dialog.
 */
package com.elronor.wego_user.activity.medal

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.medal.toMedalWearsParam
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.func.EnableViewRunnable

public class MedalWearConfirmListener(
  view: AppCompatTextView,
  private val dialog: CustomDialog,
  private val callback: (Boolean) -> Unit,
  private val activity: UserMedalDetailsActivity,
  private val action: Int
) : View.OnClickListener {
  private val view: View

  init {
    this.view = view
  }

  /**
   * The clicked view passed in is ignored. Disabling and the delayed EnableViewRunnable always
   * target the view given to the constructor.
   */
  override fun onClick(it: View) {

    when (action) {
      0 -> {
        // 佩戴
        view.disabled()
        dialog.dismiss()
        callback.invoke(true)
        activity._topHeaderBinding.medalSeatsView.setEditMode(false)
        activity.showWaitDialog()
        (activity.mvpPresenter as UserPresenter).saveMedalWearResult(
          activity.medalWears.toMedalWearsParam()
        )
        view.postDelayed(EnableViewRunnable(view, 22), 500L)
      }
      else -> {
        // 不佩戴
        view.disabled()
        dialog.dismiss()
        view.postDelayed(EnableViewRunnable(view, 23), 500L)
      }
    }
  }
}
