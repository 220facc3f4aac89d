/*
 * Runs when the matching countdown ends without a match. Entertainment mode only shows a toast,
 * while other modes open a non-cancelable no-players dialog; in both cases matching is cancelled
 * and the matching dialog is dismissed.
 */
package com.caltevex.activity.create

import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_user.activity.info.DialogClickBinder
import androidx.core.content.ContextCompat

class MatchingFinishListener(private val dialog:CustomDialog, private val sudLauncher: SUDLauncher, private val activity:BaseLorradorGameCreateRaceActivity):(TextView) -> Unit {
    override fun invoke(textView: TextView) {
        if (sudLauncher.gameMode == GameMode.Entertainment) {
            // 娱乐房结束还没匹配上就关闭匹配
            activity.toast(R.string.there_are_currently_no_matching_tips)
        } else {
            // This notice is a separate dialog from the one held in the dialog field, so the
            // dismissal below leaves it on screen.
            CustomDialog.show(
                DialogClickBinder(
                    com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players,
                    activity, 2) as OnBindView<CustomDialog>
            ).setMaskColor(
                ContextCompat.getColor(
                    ContextGetter.applicationContext(),
                    com.elronor.wego_component.R.color.black60
                )
            )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
        // Runs on both branches, so matching is cancelled before the matching dialog closes,
        // whatever the mode.
        activity.mvpPresenter.lorradorGameCancelMatching()
        dialog.dismiss()
    }
}
