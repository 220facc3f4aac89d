/*
 * Handles the two buttons of an OK/cancel dialog about a game session, and each branch depends on
 * isPlayingGame. Cancel asks the activity's presenter to end the game when one is playing and to
 * exit it otherwise. Confirm first resets SUDGameDataManager from sudGamePlayInfo. It then opens
 * either the mini game details page, passing the info as the SUDStartInfo parcelable, or the
 * prepare page.
 */
package com.elronor.wego_netease.activity.session

import app.clicklisteners.ArouterNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo

class PrivacyChatSessionActivityOnCheckLorradorGamePlayingResultCallback(
  private val sudGamePlayInfo: SUDGamePlayInfo,
  private val isPlayingGame: Boolean,
  private val activity: PrivacyChatSessionActivity
) : OkCancelDialogFragmentDelegate {
  override fun okCancelDialogFragmentOnCancel() {
    if (isPlayingGame) {
      activity.getMvpPresenter().lorradorGameEnd(sudGamePlayInfo)
    } else {
      activity.getMvpPresenter().lorradorGameExit(sudGamePlayInfo)
    }
  }

  override fun okCancelDialogFragmentOnConfirm() {
    SUDGameDataManager.resetSUDGameData(
      SUDGameData.init(sudGamePlayInfo)
    )
    if (isPlayingGame) {
      ARouter.getInstance()
        .build("/lorrador/game/activity/details/mini")
        .withParcelable("SUDStartInfo", sudGamePlayInfo)
        .navigation()
    } else {
      ArouterNavigator.navigate("/lorrador/game/activity/prepare")
    }
    // Both confirm branches finish the chat activity after starting navigation.
    activity.finish()
  }

}
