package com.caltevex.kit.model

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ThreadUtils
import com.qualerix.library_utils.log.LogUtil
import lorrador.callback.CodeCallback
import tech.sud.mgp.core.ISudListenerInitSDK
import tech.sud.mgp.core.SudMGP
import tech.sud.mgp.decorator.SudFSMMGDecorator

/**
 * Gets the login code for a game room, then initialises the game SDK and loads the game: the
 * game view goes to the model's LiveData. A missing code or a failed init retries after 5 s.
 */
class InitSdkLoginCallback(
    private val roomId: Long,
    private val activity: FragmentActivity,
    private val model: BaseSUDGameModel
) : CodeCallback {

    /** The answer may come on the network thread; the SDK and the view are driven from the main thread. */
    override fun onSuccess(code: String) = ThreadUtils.runOnUiThread {
        // A later switchGame changed the room: this code belongs to the old one.
        if (model.roomId != roomId || activity.isDestroyed) return@runOnUiThread
        SudMGP.initSDK(activity, QuickSUDGameViewModel.SUD_APP_ID, QuickSUDGameViewModel.SUD_APP_KEY, false,
            object : ISudListenerInitSDK {
                override fun onSuccess() {
                    loadGame(code)
                }

                override fun onFailure(retCode: Int, retMsg: String?) {
                    LogUtil.e("LORRADORWrapper", "initSDK --> $retCode ; $retMsg")
                    model.scheduleLogin(activity, roomId)
                }
            })
    }

    override fun onFail(msg: String) = ThreadUtils.runOnUiThread {
        LogUtil.e("LORRADORWrapper", "getCode --> $msg")
        model.scheduleLogin(activity, roomId)
    }

    private fun loadGame(code: String) {
        if (model.roomId != roomId || activity.isDestroyed) return
        val fsmMGDecorator = model.sudFSMMGDecorator.value as SudFSMMGDecorator
        fsmMGDecorator.setSudFSMMGListener(model)
        val sudFSTAPP = SudMGP.loadMG(activity, model.getUserId(), model.gameRoomId, code, roomId,
            QuickSUDGameViewModel.GAME_LANGUAGE, fsmMGDecorator)
        if (sudFSTAPP == null) {
            LogUtil.e("LORRADORWrapper", "loadMG --> the game did not load.")
            model.scheduleLogin(activity, roomId)
            return
        }
        model.getSudFSTAPPDecorator().setISudFSTAPP(sudFSTAPP)
        model.gameView = sudFSTAPP.gameView
        (model as QuickSUDGameViewModel).gameViewLiveData.value = model.gameView
    }
}
