/*
 * Handles the two buttons of an ok/cancel dialog over the game prepare activity, with isMatching
 * choosing the matchmaking or the created-room path. Cancel leaves through the activity's
 * presenter while the dialog shows a wait state; confirm reloads the shared game data from info,
 * opens the next screen and closes the activity.
 */
package com.caltevex.activity.prepare

import app.clicklisteners.ArouterNavigator

import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_framework.dialog.showWaitDialog

class GamePrepareDialogDelegate(
    @JvmField val info: SUDGamePlayInfo,
    @JvmField val isMatching: Boolean,
    @JvmField val activity: LorradorGamePrepareActivity,
    @JvmField val dialogFragment: GamePlayingOnlineDialogFragment
): OkCancelDialogFragmentDelegate {
    override fun okCancelDialogFragmentOnCancel() {
        dialogFragment.showWaitDialog()
        // Both branches cast the activity's presenter, so it must be a LorraDorGamePresenter. A
        // null lookRoomId is sent as an empty string.
        if (isMatching) {
            (activity.mvpPresenter as LorraDorGamePresenter).lorradorGameMatchEscape(info)
        } else {
            (activity.mvpPresenter as LorraDorGamePresenter).lorradorGameCreateExit(info.lookRoomId ?: "")
        }
    }


    override fun okCancelDialogFragmentOnConfirm() {
        SUDGameDataManager.resetSUDGameData(SUDGameData.init(info))
        if(isMatching){
            ARouter.getInstance()
                .build("/lorrador/game/activity/details/mini")
                .withParcelable(
                    "SUDStartInfo",
                    info
                )
                .navigation()
        } else {

            ArouterNavigator.navigate("/lorrador/game/activity/prepare")
        }
        // Runs after the route is requested, in both branches.
        activity.finish()
    }
}
