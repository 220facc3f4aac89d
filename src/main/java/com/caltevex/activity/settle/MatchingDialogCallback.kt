/*
 * Runs when a baloot or jackaroo matching dialog closes. dismissed tells whether a match should
 * start, and selectedMode supplies the mode, which SettleDialogClickListener presets to Classic
 * before the dialog is shown. A match is started through the activity's static startMatching with
 * a launcher rebuilt from the original one.
 */
package com.caltevex.activity.settle

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.SUDMode
import kotlin.jvm.internal.Ref

/**
 * Starts matching in the selected mode when a matching dialog is dismissed after confirmation.
 */
class MatchingDialogCallback(
    private val dismissed: Ref.BooleanRef,
    private val selectedMode: Ref.ObjectRef<SUDMode>,
    private val betRatios: List<GameGold>,
    selectedRatio: Ref.IntRef,
    private val activity: LorradorGameSettleResultActivity,
    private val launcher: SUDLauncher,
    private val which: Int
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        when (which) {
            0 -> {
                super.onDismiss(dialog)
                // A new BooleanRef is false, so a dialog closed without anything setting this flag
                // only runs the library's default dismiss handling.
                if (dismissed.element) {
                    val mode = selectedMode.element
                    // The new launcher keeps the original launcher's gameType but always passes
                    // GameMode.Entertainment, 4 and null; only the mode comes from the dialog, for
                    // example Classic if nothing changed the ref.
                    LorradorGameSettleResultActivity.startMatching(
                        activity, SUDLauncher.init(
                            launcher.gameType,
                            GameMode.Entertainment,
                            4,
                            null,
                            mode
                        )
                    )
                }
            }

            else -> {
                super.onDismiss(dialog)
                if (dismissed.element) {
                    val mode = selectedMode.element
                    LorradorGameSettleResultActivity.startMatching(
                        activity, SUDLauncher.init(
                            launcher.gameType,
                            GameMode.Entertainment,
                            4,
                            null,
                            mode
                        )
                    )
                }
            }
        }
    }

}
