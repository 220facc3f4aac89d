/*
 * Handles a tap on an option in a dress-up CustomDialog: it either asks the fragment's presenter
 * to apply the item for backpackType or opens the fragment's send/purchase dialog. Either way, it
 * then dismisses the option dialog.
 */
package com.elronor.wego_setting.func

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_framework.dialog.showWaitDialog

class DressUpClickListener constructor(
    val dialog: CustomDialog,
    val fragment: DressUpBackpackFragment,
    val action: Int
) : View.OnClickListener {

    // Action 0 puts on the dress-up; any other action opens the send/purchase dialog.
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The wait dialog appears before the request. The cast on the next line throws if
                // mvpPresenter is not a UserSettingsPresenter.
                fragment.showWaitDialog()
                (fragment.mvpPresenter as UserSettingsPresenter).useDressUp(fragment.backpackType)
                dialog.dismiss()
            }

            else -> {
                fragment.sendOrPurchaseDialog.show()
                dialog.dismiss()
            }
        }
    }
}
