/*
 * Launches a game when the dialog is dismissed, but only if shouldLaunch was set. The round and
 * gold index are read from the shared Ref holders at dismiss time, so changes made while the
 * dialog was open take effect.
 */
package app.lorrador.dialog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.caltevex.activity.dominoes.LorradorGameDominoesCreateActivity

class DialogDismissCallback(
    private val shouldLaunch: kotlin.jvm.internal.Ref.BooleanRef,
    private val roundRef: kotlin.jvm.internal.Ref.IntRef,
    private val useGold: Boolean,
    private val golds: List<GameGold>,
    private val goldIndexRef: kotlin.jvm.internal.Ref.IntRef,
    private val launcher: (SUDLauncher) -> Unit,
    private val hostActivity: LorradorGameDominoesCreateActivity,
    private val mode: Int
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        if (shouldLaunch.element) {
            // The gold code is looked up only when useGold is true, and goldIndexRef must then be
            // a valid index into golds. For example, index 1 with two golds sends the second
            // gold's code, while useGold false sends null.
            launcher.invoke(
                SUDLauncher.init(
                    // Mode 0 starts a battle, any other mode an entertainment game
                    hostActivity.getGameInfo().type, if (mode == 0) GameMode.Battle else GameMode.Entertainment, roundRef.element,
                    if (useGold) golds[goldIndexRef.element].code else null
                )
            )
        }
    }
}
