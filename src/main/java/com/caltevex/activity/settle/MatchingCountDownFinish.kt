/*
 * Runs when the matching countdown ends: for Baloot, Dominoes, UMO, Bumper, Jackaroo and Ball in
 * battle mode it shows a non-cancellable no-matching-players dialog, and otherwise a toast. Every
 * path then asks the activity's presenter to cancel matching and dismisses the dialog passed in,
 * so the caller must supply the same CustomDialog that is running the countdown.
 */
package com.caltevex.activity.settle

import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_user.activity.info.DialogClickBinder
import androidx.core.content.ContextCompat

/**
 * Implements (TextView) -> Unit so it can be passed where a function taking the finishing TextView
 * is expected; the TextView argument is not used.
 */
class MatchingCountDownFinish(
    private val dialog: CustomDialog,
    private val activity: LorradorGameSettleResultActivity,
    private val info: SUDLauncher
): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        when(info.gameType) {
            GameType.Baloot -> {
                if (info.isBattleMode) {
                    // Baloot passes 2 as the binder's last argument, Dominoes, UMO and Bumper pass
                    // 1, and Jackaroo passes 3; Ball uses DialogClickBinder instead, which
                    // receives no launcher.
                    CustomDialog.show(MatchingDialogBinder(com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players, activity, info, 2) as OnBindView<CustomDialog>)
                        .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                } else {
                    activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)
                }
            }
            GameType.Dominoes, GameType.UMO, GameType.Bumper -> {
                if (info.isBattleMode) {
                    CustomDialog.show(MatchingDialogBinder(com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players, activity, info, 1) as OnBindView<CustomDialog>)
                        .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                } else {
                    activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)
                }
            }
            GameType.Jackaroo -> {
                if (info.isBattleMode) {
                    CustomDialog.show(MatchingDialogBinder(com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players, activity, info, 3) as OnBindView<CustomDialog>)
                        .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                } else {
                    activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)
                }
            }
            GameType.Ball -> {
                if (info.isBattleMode) {
                    CustomDialog.show(DialogClickBinder(com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players, activity, 3) as OnBindView<CustomDialog>)
                        .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                } else {
                    activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)
                }
            }
            else -> {
                activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)
            }
        }
        // These run after whichever branch was taken, so matching is cancelled and the countdown
        // dialog closed even when only a toast appears.
        activity.mvpPresenter.lorradorGameCancelMatching()
        dialog.dismiss()
    }
}
