/*
 * Turns a click inside a settle dialog into an action chosen by which. A value of 0 asks the
 * presenter to cancel matching, 1 opens the vs-people dialog, 2 opens the baloot dialog, and any
 * other value opens the jackaroo dialog. Each branch that opens a dialog first dismisses the
 * current one, loads the bets for the launcher's game type, and creates fresh Ref holders. Those
 * holders are passed to both the binder and the lifecycle callback, and they are how the selection
 * made in the dialog reaches the dismiss handling.
 */
package com.caltevex.activity.settle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.R
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.SUDMode
import kotlin.jvm.internal.Ref
import matchdialog.PeopleMatchingDialogCallback

/**
 * Click listener of the settle dialogs: cancels matching or opens one of the matching dialogs.
 */
class SettleDialogClickListener(
    private val dialog: CustomDialog,
    private val activity: LorradorGameSettleResultActivity,
    private val launcher: SUDLauncher,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The kind decides whether matching is cancelled or which matching dialog opens.
        when (which) {
            0 -> {
                // Cancellation goes to the presenter before the dialog closes, and no new dialog
                // is opened in this branch.
                activity.mvpPresenter.lorradorGameCancelMatching()
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                // Open the vs people matching dialog.
                val bets = SUDGameDataManager.requireBetsByGameType(launcher.gameType)
                // The flag starts false and is shared by VsPeopleMatchingBinder and
                // PeopleMatchingDialogCallback. A new one is made on every click, so a choice made
                // in an earlier dialog never carries over.
                val dismissed = Ref.BooleanRef()

                val selectedCount = Ref.IntRef()
                // Preset to 2, so both the binder's listener and the callback see 2 until
                // something changes it.
                selectedCount.element = 2

                // Left at the IntRef default of 0.
                val selectedRatio = Ref.IntRef()

                val dialogView = VsPeopleMatchingBinder(
                    activity = activity,
                    bets = bets,
                    selectedRatio = selectedRatio,
                    selectedCount = selectedCount,
                    dismissed = dismissed
                )

                // The dialog is centred, uses the black50 mask and is cancelable, so the user can
                // close it without confirming, and the lifecycle callback's onDismiss still runs.
                CustomDialog.build(dialogView)
                    .setMaskColor(
                        androidx.core.content.ContextCompat.getColor(activity, R.color.black50)
                    )
                    .setDialogLifecycleCallback(
                        PeopleMatchingDialogCallback(
                            dismissed,
                            selectedCount,
                            bets,
                            selectedRatio,
                            activity,
                            launcher
                        )
                    )
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(activity)
            }

            2 -> {
                dialog.dismiss()
                // Open the baloot matching dialog.
                val bets = SUDGameDataManager.requireBetsByGameType(launcher.gameType)
                val dismissed = Ref.BooleanRef()

                val selectedMode = Ref.ObjectRef<SUDMode>()
                // Because Classic is preset, the callback starts a Classic match if dismissed
                // becomes true while the mode ref is left unchanged.
                selectedMode.element = SUDMode.Classic

                val selectedRatio = Ref.IntRef()

                val dialogView = BalootMatchingBinder(
                    activity = activity,
                    bets = bets,
                    selectedRatio = selectedRatio,
                    selectedMode = selectedMode,
                    dismissed = dismissed
                )

                // Built the same way as the vs-people dialog, but with MatchingDialogCallback and
                // which set to 0, whereas the jackaroo branch below passes 1.
                CustomDialog.build(dialogView)
                    .setMaskColor(
                        androidx.core.content.ContextCompat.getColor(activity, R.color.black50)
                    )
                    .setDialogLifecycleCallback(
                        MatchingDialogCallback(
                            dismissed = dismissed,
                            selectedMode = selectedMode,
                            betRatios = bets,
                            selectedRatio = selectedRatio,
                            activity = activity,
                            launcher = launcher,
                            which = 0
                        )
                    )
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(activity)

            }

            else -> {
                // Any which other than 0, 1 or 2 lands here, for example 3 or -1, and follows the
                // baloot flow with the jackaroo binder.
                dialog.dismiss()
                // Open the jackaroo matching dialog.
                val bets = SUDGameDataManager.requireBetsByGameType(launcher.gameType)
                val dismissed = Ref.BooleanRef()

                val selectedMode = Ref.ObjectRef<SUDMode>()
                // Like the baloot branch, the mode starts as Classic for every new jackaroo
                // dialog.
                selectedMode.element = SUDMode.Classic

                val selectedRatio = Ref.IntRef()

                val dialogView = JackarooMatchingBinder(
                    activity = activity,
                    bets = bets,
                    selectedRatio = selectedRatio,
                    selectedMode = selectedMode,
                    dismissed = dismissed
                )

                CustomDialog.build(dialogView)
                    .setMaskColor(
                        androidx.core.content.ContextCompat.getColor(activity, R.color.black50)
                    )
                    .setDialogLifecycleCallback(
                        MatchingDialogCallback(
                            dismissed = dismissed,
                            selectedMode = selectedMode,

                            betRatios = bets,

                            selectedRatio = selectedRatio,

                            activity = activity,

                            launcher = launcher,

                            which = 1

                        )
                    )
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(activity)
            }
        }
    }
}
