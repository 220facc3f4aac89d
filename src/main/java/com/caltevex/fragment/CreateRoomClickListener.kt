/*
 * Routes a click on the room-creation screen by the action code given at construction: 0 and 1
 * change the player-count selection, and any other value shows a wait dialog and asks the
 * fragment's presenter to create a game from the fragment's current settings.
 */
package com.caltevex.fragment

import android.view.View
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_framework.dialog.showWaitDialog

class CreateRoomClickListener(
    private val fragment: LorradorGameCreateRoomFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.updatePlayerCountSelection(true)

            1 -> fragment.updatePlayerCountSelection(false)

            else -> {
                fragment.showWaitDialog()
                // Jackaroo and Baloot always send vsPeople as false, whatever vsPeopleMode holds;
                // the bet code comes from the gameGoldList entry at betsPosition.
                fragment.mvpPresenter.lorradorGameCreate(
                    usedMagic = fragment.usedMagicState,
                    vsPeople = if (fragment.getGameInfo().type == GameType.Jackaroo || fragment.getGameInfo().type == GameType.Baloot) false else fragment.vsPeopleMode,
                    sudMode = fragment.sudMode,
                    gameType = fragment.getGameInfo().type,
                    // -1 means no bet
                    bets = (fragment.gameGoldList[fragment.betsPosition] as GameGold).code?.takeIf { it != -1 },
                    changeRole = fragment.isChangeMode.value
                )
            }
        }
    }
}
