/*
 * Runs when a game exit dialog closes. After the base callback, it checks the shared flag. If the
 * flag is true, it shows a wait dialog and calls the activity's presenter: type 1 asks for
 * lookRoomId with false, and type 0 or any other type calls lorradorGameMatchEscape with gameInfo.
 * The flag is read only at dismiss time, so whatever the dialog's buttons set before closing
 * decides the outcome.
 */
package com.caltevex.activity.details

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_framework.dialog.showWaitDialog
import kotlin.jvm.internal.Ref

/**
 * 对局弹窗关闭回调
 */
class LorradorGameExitDismissCallback(
    val cancel: Ref.BooleanRef,
    val gameInfo: SUDGamePlayInfo,
    val activity: LorradorGameMiniDetailsActivity,
    val type: Int
) : DialogLifecycleCallback<CustomDialog>() {

    /**
     * Callback for dialog dismiss
     *
     * @param dialog Current dialog instance
     */
    override fun onDismiss(dialog: CustomDialog) {
        when(type) {
            0 -> {
                super.onDismiss(dialog)
                // A false flag means the dismissal does nothing beyond the base callback.
                if (cancel.element) {
                    activity.showWaitDialog()
                    val presenter = activity.mvpPresenter
                    presenter.lorradorGameMatchEscape(gameInfo)
                }
            }
            1 -> {
                super.onDismiss(dialog)
                if (cancel.element) {
                    activity.showWaitDialog()
                    val presenter = activity.mvpPresenter
                    // Only the room id from gameInfo is used here, not the whole object.
                    presenter.lorradorGameMatchLookGame(gameInfo.lookRoomId, false)
                }
            }
            else ->{
                super.onDismiss(dialog)
                if (cancel.element) {
                    activity.showWaitDialog()
                    val presenter = activity.mvpPresenter
                    presenter.lorradorGameMatchEscape(gameInfo)
                }
            }
        }
    }
}
