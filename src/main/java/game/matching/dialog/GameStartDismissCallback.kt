/*
 * When the matching dialog is dismissed, this launches a game only if the user confirmed, reading
 * the mode code, optional gold index and confirmation flag from Ref holders that the dialog's
 * click handlers wrote before dismissing. It builds a launcher from the activity's game type, a
 * game mode, the mode code and the gold code, then passes it to launchCallback. gameModeIndex 0
 * selects Battle and every other value selects Entertainment; the two branches otherwise match.
 */
package game.matching.dialog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

/**
 * 匹配选择 dialog 关闭回调。
 * dialog 关闭后根据用户是否已确认和选中的模式，发起游戏启动请求。
 */
class GameStartDismissCallback(
    private val confirmedRef: BooleanRef,
    private val modeRef: IntRef,
    private val hasGold: Boolean,
    private val golds: List<GameGold>,
    private val goldIndexRef: IntRef,
    private val launchCallback: (SUDLauncher) -> Unit,
    private val activity: BaseLorradorGameCreateRaceActivity,
    private val gameModeIndex: Int
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        when (gameModeIndex) {
            0 -> {
                super.onDismiss(dialog)
                // If nothing set the flag before dismissal, nothing is launched.
                if (confirmedRef.element) {
                    val mode = modeRef.element
                    // When hasGold is true the index must lie inside golds: with three golds and
                    // index 2, golds[2].code is sent, while index 3 throws; when false the index
                    // is never read and null is sent.
                    val gold = if (hasGold) golds[goldIndexRef.element].code else null
                    launchCallback.invoke(
                        SUDLauncher.init(
                            activity.getGameInfo().type,
                            GameMode.Battle,
                            mode,
                            gold
                        )
                    )
                }
            }

            else -> {
                // Covers every nonzero index, negatives included.
                super.onDismiss(dialog)
                if (confirmedRef.element) {
                    val mode = modeRef.element
                    val gold = if (hasGold) golds[goldIndexRef.element].code else null
                    launchCallback.invoke(
                        SUDLauncher.init(
                            activity.getGameInfo().type,
                            GameMode.Entertainment,
                            mode,
                            gold
                        )
                    )
                }
            }
        }
    }
}
