package balootdialog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import kotlin.jvm.internal.Ref

/**
 * Dismiss callback of the Baloot and Jackaroo matching dialogs: once confirmed, launches a
 * four-player match in the chosen mode, battle for [gameModeIndex] 0 (with the picked bet when
 * [hasGold]) and entertainment otherwise.
 */
class BalootGameStartDismissCallback(
    private val confirmedRef: Ref.BooleanRef,
    private val modeRef: Ref.ObjectRef<SUDMode>,
    private val hasGold: Boolean,
    private val golds: List<GameGold>,
    private val goldIndexRef: Ref.IntRef,
    private val launchCallback: (SUDLauncher) -> Unit,
    private val activity: BaseLorradorGameCreateRaceActivity,
    private val gameModeIndex: Int
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        if (!confirmedRef.element) return
        val gold = if (hasGold) golds[goldIndexRef.element].code else null
        launchCallback(
            SUDLauncher.init(
                activity.getGameInfo().type,
                if (gameModeIndex == 0) GameMode.Battle else GameMode.Entertainment,
                4,
                gold,
                modeRef.element
            )
        )
    }
}
