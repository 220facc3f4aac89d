/*
 * Handles the two buttons of a tracking dialog. Action 0 closes the dialog and calls
 * updateAllowTrack(true). Any other value closes it, shows the wait dialog and calls
 * checkVipForbidTrackAvailable(true). Both paths disable the tapped view and post an
 * EnableViewRunnable 500 ms later, so repeated taps in that window are ignored.
 */
package com.elronor.wego_user.activity.info

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.func.EnableViewRunnable

class TrackingDialogClickListener(private val view: AppCompatTextView, private val dialog: CustomDialog, private val activity: UserInfoDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_CANCEL -> {
                view.disabled()
                dialog.dismiss()
                activity.updateAllowTrack(true)
                view.postDelayed(EnableViewRunnable(view, 14), 500)
                return
            }
            else -> {
                view.disabled()
                dialog.dismiss()
                activity.showWaitDialog()
                // Passes true here, while the track row in UserInfoClickListener calls the same
                // check with false.
                activity.mvpPresenter.checkVipForbidTrackAvailable(true)
                view.postDelayed(EnableViewRunnable(view, 15), 500)
                return
            }
        }
    }

    companion object {
        const val ACTION_CANCEL = 0
    }
}
