package matchdialog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.caltevex.activity.settle.LorradorGameSettleResultActivity
import kotlin.jvm.internal.Ref

/**
 * Dismiss callback of the settle screen's vs-people matching dialog: once confirmed, matching
 * starts again for the same game with the chosen player count (2 or 4).
 */
class PeopleMatchingDialogCallback(
    private val dismissed: Ref.BooleanRef,
    private val selectedCount: Ref.IntRef,
    private val bets: List<GameGold>,
    private val selectedRatio: Ref.IntRef,
    private val activity: LorradorGameSettleResultActivity,
    private val launcher: SUDLauncher
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        if (dismissed.element) {
            LorradorGameSettleResultActivity.startMatching(
                activity, SUDLauncher.init(launcher.gameType, GameMode.Entertainment, selectedCount.element, null)
            )
        }
    }
}
