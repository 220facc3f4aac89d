/*
 * On dismissal with the shared flag true, shows a wait dialog and passes the stored room id to the
 * presenter's look request; a false flag does nothing.
 */
package com.elronor.wego_netease.activity.session

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import kotlin.jvm.internal.Ref

internal class VisitorDialogDismissCallback(
    private val isClickedConfirm: Ref.BooleanRef,
    private val activity: PrivacyChatSessionActivity,
    private val lookRoomId: String
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        if (isClickedConfirm.element) {
            // The presenter must be a NetEaseMvpPresenter, or the cast below throws
            // ClassCastException.
            activity.showWaitDialog()
            (activity.mvpPresenter as NetEaseMvpPresenter).lorradorGameLook(lookRoomId)
        }
    }
}
