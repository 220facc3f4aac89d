package com.caltevex.kit.model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider
import lorrador.callback.CodeCallback

/**
 * The game screen's model of the Sud game: login codes come from the backend's `/sud/game/login`,
 * the loaded game's view is published through [viewLiveData] (null while no game is loaded).
 */
open class QuickSUDGameViewModel : BaseSUDGameModel() {

    @JvmField
    val gameViewLiveData = MutableLiveData<View?>()

    val viewLiveData: LiveData<View?> get() = gameViewLiveData

    /**
     * Every task here is a login-code request: the code (or why there is none) goes to [runnable].
     */
    override fun postTask(runnable: CodeCallback) {
        val params = ParamsProvider.getDefaultParam()
        params["uid"] = getUserId()
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).getTicket()
        OkHttpManager.getInstance().doPostRequest(UriProvider.lorradorGameLogin(), params, LoginCodeCallback(runnable))
    }

    override fun getUserId(): String = CoreManager.getCore(IAuthCore::class.java).getCurrentUid().toString()

    /** Tells the loaded game that the local player joined, got ready or started playing. */
    fun notifySelfIn(isIn: Boolean) = getSudFSTAPPDecorator().notifyAPPCommonSelfIn(isIn, -1, true, 1)

    fun notifySelfReady(isReady: Boolean) = getSudFSTAPPDecorator().notifyAPPCommonSelfReady(isReady)

    fun notifySelfPlaying(isPlaying: Boolean) = getSudFSTAPPDecorator().notifyAPPCommonSelfPlaying(isPlaying)

    /** Stops the game for good: no later switchGame loads another. */
    fun onDestroy() {
        isRunning = false
        getSudFSTAPPDecorator().destroyMG()
        (sudFSMMGDecorator.value as tech.sud.mgp.decorator.SudFSMMGDecorator).destroyMG()
        gameView = null
        gameViewLiveData.value = null
    }

    companion object {
        /** The game platform's app keys are not in the source: placeholders, set per build. */
        const val SUD_APP_ID = "SUD_APP_ID"
        const val SUD_APP_KEY = "SUD_APP_KEY"
        const val GAME_LANGUAGE = "en-US"
    }
}
