/*
 * Runs when matching times out. In battle mode it opens a dialog that cannot be cancelled, built
 * by MatchingDialogBinder with code 1. In entertainment mode it shows a toast instead. Both paths
 * then cancel matching through the presenter and dismiss the matching dialog.
 */
package com.caltevex.activity.ludo

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.qiniu.android.utils.ContextGetter

/**
 * desc:竞速:匹配问题，1. 娱乐模式 没人来？；2. 竞技模式 没扣到相匹配的玩家
 */
class MatchingTimeoutAction(private val dialog: CustomDialog,
                            private val activity: GameLudoRaceCreateActivity): (TextView) -> Unit {
    override fun invoke(view: TextView) {
        if (activity.battleMode) {//竞技
            CustomDialog.show(MatchingDialogBinder(
                com.elronor.wego_component.R.layout.dialog_layout_lorrador_game_no_matching_players, activity, 1)
            )
                .setMaskColor(
                    ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60)
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        } else
            activity.toast(com.elronor.wego_core.R.string.there_are_currently_no_matching_tips)

        activity.mvpPresenter.lorradorGameCancelMatching()
        dialog.dismiss()
    }

}
