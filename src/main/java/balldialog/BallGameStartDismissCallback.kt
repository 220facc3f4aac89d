/*
 * Launches a two-player battle through the launch callback when the matching dialog closes after a
 * confirm. The confirm flag and the selected bet index are shared by reference with the dialog's
 * binder.
 */
package balldialog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import kotlin.jvm.internal.Ref

/**
 * Dismiss callback of the Ball battle matching dialog: once confirmed, launches a two-player
 * battle with the picked bet.
 */
class BallGameStartDismissCallback(
    private val confirmedRef: Ref.BooleanRef,
    private val golds: List<GameGold>,
    private val goldIndexRef: Ref.IntRef,
    private val launchCallback: (SUDLauncher) -> Unit,
    private val activity: BaseLorradorGameCreateRaceActivity
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        // Closing without confirming leaves the flag false, so nothing launches.
        if (!confirmedRef.element) return
        // goldIndexRef must index into golds, or the lookup throws; the selected entry's code is
        // the bet passed to the launcher.
        launchCallback(
            SUDLauncher.init(
                activity.getGameInfo().type,
                GameMode.Battle,
                2,
                golds[goldIndexRef.element].code
            )
        )
    }
}
