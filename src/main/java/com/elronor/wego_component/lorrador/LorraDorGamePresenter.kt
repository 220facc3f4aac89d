/*
 * Turns view actions on a game feature into calls on LorradorGameModel or RelationshipModel, and
 * sends each HttpRequestCallBack outcome back to an ILorraDorGameView, usually closing the view's
 * dialog along the way. Game state that several screens share lives in SUDGameDataManager: the
 * cached game list, the current SUDGameData and the bets per game type. Create, join and look
 * calls replace that state, and exit and quit calls clear it. Failure handling switches on server
 * codes, and several of them hand control to lorradorGamePlayingCheck, which either passes the
 * current play info to the view or finishes the screen. Every view call goes through mvpView?., so
 * nothing reaches the view while mvpView is null.
 */
package com.elronor.wego_component.lorrador

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.bugly.crashreport.CrashReport
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.relationship.RelationshipModel
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.initial.GameGoldConfig
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.core.IWalletCore
import com.drake.channel.sendEvent

/**
 * Besides its two lazily built models, the presenter holds no state. Everything about the current
 * game is read from and written to SUDGameDataManager, so another presenter or screen sees the
 * same data.
 */
class LorraDorGamePresenter : BaseMvpPresenter<ILorraDorGameView>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access is assumed to come from a
     * single thread. Every request method below except requestTopRelationship goes through this
     * one instance.
     */
    private val lorraDorModel: LorradorGameModel by lazy(LazyThreadSafetyMode.NONE) {
        LorradorGameModel()
    }

    /**
     * Only requestTopRelationship uses this model, so it is built only if that method runs.
     */
    private val relationshipModel: RelationshipModel by lazy(LazyThreadSafetyMode.NONE) {
        RelationshipModel()
    }

    /**
     * The server's answer is ignored because onSuccess and onFailure are empty. Logout, socket
     * teardown and the view result all happen in onFinish.
     */
    fun accLogout() {
        lorraDorModel.accLogout(object : HttpRequestCallBack<Any>() {
            override fun onFinish() {
                // The auth core logs out first and the shared socket factory is destroyed next.
                // Only then is the view told, so onAccLogoutResult runs after both.
                CoreManager.getCore(IAuthCore::class.java).logout()
                ReUsedSocketFactory.destroy()
                mvpView?.apply {
                    dismissDialog()
                    onAccLogoutResult()
                }
            }

            override fun onSuccess(msg: String, data: Any?) {
            }

            override fun onFailure(code: Int, msg: String) {
            }

        })
    }

    /**
     * userId defaults to 0L and is passed to the model unchanged. Both outcomes call
     * onLorradorGameRecordGetResult: failure passes null, and success can also pass null because
     * record is nullable. The view must handle a null record either way.
     */
    fun getSUDGameRecord(gameType: GameType, page: Int, pageSize: Int, userId: Long = 0L) {
        lorraDorModel.getSUDGameRecord(gameType, page, pageSize, userId, object : HttpRequestCallBack<SUDGameRecord>() {
            override fun onSuccess(msg: String?, record: SUDGameRecord?) {
                mvpView?.onLorradorGameRecordGetResult(record)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onLorradorGameRecordGetResult(null)
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * This reads only the cached list. It returns null until getLorradorGameList has stored a list,
     * or when no entry has this type.
     */
    fun getSUDGameInfoByType(gameType: GameType): SUDGameInfo? {
        return SUDGameDataManager.getLorradorGameList().firstOrNull { it.type == gameType }
    }

    /**
     * A null or empty list counts as an error. The server message is toasted, the view's list
     * callback is skipped, and the cache keeps whatever it held before.
     */
    fun getLorradorGameList() {
        lorraDorModel.getLorradorGameList(object : HttpRequestCallBack<List<SUDGameInfo>>() {
            override fun onSuccess(msg: String?, list: List<SUDGameInfo>?) {
                if (list.isNullOrEmpty()) {
                    mvpView?.toast(msg)
                } else {
                    // The view is called before the cache is replaced. Inside this callback
                    // getLorradorGameListByCache still returns the previous list.
                    mvpView?.onGetLORRADORGameListResult(list)
                    SUDGameDataManager.setLorradorGameList(list)
                }
            }

            // On failure the cache is left untouched and the view only gets a toast with the code
            // and message.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code: $code ; msg: $msg")
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * Empty, or last session's data, until getLorradorGameList succeeds with a non-empty list.
     */
    fun getLorradorGameListByCache(): List<SUDGameInfo> {
        return SUDGameDataManager.getLorradorGameList()
    }

    /**
     * Passes 1 as the model's first argument on every call. The view's result arrives through
     * onGetLorradorGameRankWeekListResult, which lorradorGameRankLastWeekTop also uses.
     */
    fun getLorradorGameRankWeekList() {
        lorraDorModel.getLorradorGameRankWeekList(
            1,
            object : HttpRequestCallBack<LorradorRankWeekListBean>() {
                override fun onSuccess(msg: String?, bean: LorradorRankWeekListBean?) {
                    // A null bean on success only produces a toast. Unlike the failure path, the
                    // view's result callback is not called, so a view waiting on it receives
                    // nothing.
                    if (bean == null) {
                        mvpView?.toast(msg)
                    } else {
                        mvpView?.onGetLorradorGameRankWeekListResult(bean)
                    }
                }

                // This overload also receives the decoded body in bean, which is ignored. The view
                // gets null first and then the toast.
                override fun onFailure(code: Int, bean: LorradorRankWeekListBean?, msg: String?) {
                    mvpView?.onGetLorradorGameRankWeekListResult(null)
                    mvpView?.toast("code: $code ; msg: $msg")
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }

            })
    }

    /**
     * Uses the same model call and view callback as lorradorGameSearch, but with the caller's page
     * and an empty content argument. gameType defaults to GameType.Ludo. There is no onFinish
     * override, so each branch dismisses the dialog itself before reporting.
     */
    fun getLorradorGameRoomList(page: Int, gameType: GameType = GameType.Ludo) {
        lorraDorModel.getLorradorGameRoomList(page, "", gameType, object : HttpRequestCallBack<List<SUDGamePlayInfo>>() {
            override fun onSuccess(msg: String?, list: List<SUDGamePlayInfo>?) {
                mvpView?.apply {
                    dismissDialog()
                    onGetLorradorGameRoomListResult(list)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    dismissDialog()
                    onGetLorradorGameRoomListResult(null)
                }
            }

        })
    }

    /**
     * Starts a new match from the previous game's play info. Without that info there is nothing to
     * rebuild a launcher from, so the dialog closes and the screen finishes without a request.
     */
    fun rePlayAgain(sudGameData: SUDGameData) {
        val sudGamePlayInfo = sudGameData.sudGamePlayInfo
        if (sudGamePlayInfo == null) {
            mvpView?.apply {
                dismissDialog()
                finish()
            }
            return

        }
        // Bets are looked up only for gold games. For example, a null goldType gives requireBets =
        // null, while any non-null goldType gives the GameGold list that SUDGameDataManager holds
        // for sudLauncher.gameType.
        val sudLauncher = SUDLauncher.init(sudGamePlayInfo)
        val requireBets = if (sudLauncher.goldType != null) {
            SUDGameDataManager.requireBetsByGameType(sudLauncher.gameType)
        } else null

        lorraDorModel.lorradorGameStartMatching(
            sudLauncher,
            requireBets,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(msg: String?, data: Any?) {
                    LogUtil.i("SUDGameDataHelper", "lorradorGameMatchCreate --> response : $data")
                    mvpView?.apply {
                        dismissDialog()
                        onLorradorGameStartMatchingResult(sudLauncher)
                    }
                }

                // This handling is close to lorradorGameStartMatching, with three differences.
                // Here 10641 also resyncs. For 10642 the toast comes before the mismatch callback.
                // A parse error still produces a toast.
                override fun onFailure(code: Int, data: Any?, msg: String?) {
                    LogUtil.i("SUDGameDataHelper", "lorradorGameMatchCreate --> code : $code ; response : $data ; msg : $msg")
                    when (code) {
                        // These codes resync with the server through lorradorGamePlayingCheck
                        // instead of showing an error.
                        10640, 10641 -> {
                            // No dismissDialog in this branch. lorradorGamePlayingCheck closes the
                            // dialog in its own onFinish.
                            lorradorGamePlayingCheck()
                        }
                        10642 -> {
                            mvpView?.apply {
                                dismissDialog()
                                try {
                                    // data arrives as a generic decoded object. It is turned back
                                    // into JSON with an Any adapter and parsed again as
                                    // GameGoldConfig. A null result or any exception falls back to
                                    // the code-and-message toast.
                                    val gameGoldConfig = MoshiKit.fromJson<GameGoldConfig>(MoshiKit.getMoshi().adapter(Any::class.java).toJson(data))
                                    if (gameGoldConfig != null) {
                                        toast(msg.toString())
                                        // Hands the server's goldConfigs for the launcher's game
                                        // type to the view.
                                        onLorradorGameRematchGameGoldMismatch(sudLauncher.gameType, gameGoldConfig.goldConfigs)
                                    } else {
                                        toast("code : $code ; msg : $msg")
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    toast("code : $code ; msg : $msg")
                                }
                            }
                        }
                        10645 -> {
                            //余额不足
                            mvpView?.apply {
                                dismissDialog()

                                // Builds the notice dialog inline. Cancel just dismisses it.
                                // Confirm opens the "/wallet/activity/main" route with
                                // selectPosition 1 and then dismisses it. The content text is the
                                // server's msg, and setCancelable(false) leaves the two buttons as
                                // the way to close it.
                                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice) {
                                    override fun onBind(dialog: CustomDialog, v: View) {
                                        val binding = DialogLayoutCustomNoticeBinding.bind(v)
                                        binding.tipsTextView.setText(StringUtils.getString(R.string.tip_tips))
                                        binding.cancelTextView.setText(StringUtils.getString(R.string.cancel))
                                        binding.cancelTextView.setOnClickListener {
                                            dialog.dismiss()
                                        }
                                        binding.confirmTextView.setText(StringUtils.getString(R.string.confirm))
                                        binding.confirmTextView.setOnClickListener {
                                            ARouter.getInstance().build("/wallet/activity/main")
                                                .withInt("selectPosition", 1)
                                                .navigation()
                                            dialog.dismiss()
                                        }
                                        binding.contentTextView.setText(msg.toString())
                                    }

                                }).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                            }
                        }
                        else -> {
                            mvpView?.apply {
                                dismissDialog()
                                toast("code : $code ; msg : $msg")
                            }
                        }
                    }
                }

            })
    }

    /**
     * Runs only when a current game with play info is stored. Otherwise it logs and returns
     * without a request or any view call.
     */
    fun refreshLorradorGameState() {
        val sudGameData = SUDGameDataManager.getSUDGameData()
        if (sudGameData?.sudGamePlayInfo == null) {
            LogUtil.e("SUDGameDataHelper", "refreshLorradorGameState --> sudGamePlayInfo is null.")
            return
        }
        LogUtil.i("SUDGameDataHelper", "refreshLorradorGameState --> sudGamePlayInfo")
        // Makes the same model call as lorradorGamePlayingCheck, but decides the outcome here
        // instead of passing the info to the view.
        lorraDorModel.lorradorGamePlayingCheck(object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
                // A null result is handled as the game being over for this screen: the settle tip
                // string is toasted and the screen finishes.
                if (info == null) {
                    mvpView?.apply {
                        LogUtil.i("SUDGameDataHelper", "refreshLorradorGameState --> sudGamePlayInfo is null.")
                        toast(R.string.lorrador_settle_visitor_over_tips)
                        finish()
                    }
                } else if (info.isPlayingGame || info.isLookingGame) {
                    LogUtil.i("SUDGameDataHelper", "refreshLorradorGameState --> isPlayingGame or isLookingGame")
                } else {
                    // Both flags are set in the manager before the gameEnd event is sent, so any
                    // LorradorStateEvent listener finds the game already marked ended and settled.
                    SUDGameDataManager.setGameStateEnd(true)
                    SUDGameDataManager.setGameStateSettle(true)
                    sendEvent(LorradorStateEvent.gameEnd(), null)
                }
            }

            // This callback has no onFinish override. Failure toasts and finishes the screen
            // without calling dismissDialog.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast("code: $code; msg: $msg.")
                    finish()
                }
            }

        })
    }

    /**
     * Null or empty ids return at once without a request. Neither the view's relationship callback
     * nor dismissDialog runs in that case.
     */
    fun requestTopRelationship(userIds: List<Long>?) {
        if (userIds.isNullOrEmpty()) {
            return
        }
        // Success and failure both report through onLorradorGameGetTopRelationshipResult, with
        // null on failure. A nullable info on success can also be null.
        relationshipModel.getTopRelationship(userIds, object : HttpRequestCallBack<RelationshipInfo?>() {
            override fun onSuccess(msg: String?, info: RelationshipInfo?) {
                mvpView?.onLorradorGameGetTopRelationshipResult(info)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onLorradorGameGetTopRelationshipResult(null)
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * This is the same lookup that create, rematch and matching use to attach bets when a goldType
     * is present.
     */
    fun requireBetsByGameType(gameType: GameType): List<GameGold> {
        return SUDGameDataManager.requireBetsByGameType(gameType)
    }

    /**
     * Reads the wallet core's current info directly, without a request, so the result may be null.
     */
    fun requireWallInfo(): WalletInfo? {
        return CoreManager.getCore(IWalletCore::class.java)
            .requireWallInfo()
    }

    /**
     * Flips the stored audio flag. It reads the current state, saves the opposite and hands the
     * new value to result synchronously. For example, stored true saves false and then calls
     * result(false).
     */
    fun saveLorraDorGameAudio(result: (Boolean) -> Unit) {
        val target = !DemoCache.getLorraDorGameAudioState()
        DemoCache.saveLorraDorGameAudio(target)
        result(target)
    }

    /**
     * A successful cancel has no handler of its own. Only onFinish acts, and it closes the dialog.
     */
    fun lorradorGameCancelMatching() {
        lorraDorModel.lorradorGameCancelMatching(object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {
            }

            // 10640 and 40004 resync through lorradorGamePlayingCheck. Every other code only toasts.
            override fun onFailure(code: Int, msg: String?) {
                if (code == 10640 || code == 40004) {
                    lorradorGamePlayingCheck()
                } else {
                    mvpView?.apply {
                        toast("code: $code ; msg: $msg")
                    }
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * goldType only decides whether bets are attached: any non-null value loads the bets for
     * gameType, and null sends none. mode and gameType are turned into a server mode code before
     * the request.
     */
    fun lorradorGameCreate(usedMagic: Boolean, isSoloGameType: Boolean, mode: SUDMode, gameType: GameType, goldType: Int? = null, isToggleRoomMode: Boolean) {
        val requireBets = if (goldType != null) {
            SUDGameDataManager.requireBetsByGameType(gameType)
        } else null
        val modeCode = SUDGamePlayInfo.getModeCodeByGameType(gameType, mode)
        lorraDorModel.lorradorGameCreate(usedMagic, isSoloGameType, modeCode, gameType, goldType, requireBets, isToggleRoomMode, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {
                mvpView?.apply {
                    dismissDialog()
                    try {
                        // data is turned back into JSON and parsed as SUDGamePlayInfo. Null data
                        // skips parsing, so sudGamePlayInfo stays null and the else branch toasts
                        // msg.
                        val response = if (data == null) "" else MoshiKit.getMoshi().adapter(Any::class.java).toJson(data)
                        val sudGamePlayInfo = if (response.isEmpty()) null
                        else MoshiKit.getMoshi().adapter(SUDGamePlayInfo::class.java).fromJson(response)
                        if (sudGamePlayInfo != null) {
                            // Stored game data is replaced before onLorradorGameCreateSuccess, so
                            // the view reads the new game.
                            SUDGameDataManager.resetSUDGameData(SUDGameData.init(sudGamePlayInfo))
                            // isToggleRoomMode only adds a toast of the server message. The stored
                            // data and the success callback are the same either way.
                            if (isToggleRoomMode) {
                                toast(msg)
                            }
                            onLorradorGameCreateSuccess()
                        } else {
                            toast(msg)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            // This callback has no onFinish, so every branch except 10640/10641 dismisses the
            // dialog itself. Those two codes rely on lorradorGamePlayingCheck to do it.
            override fun onFailure(code: Int, data: Any?, msg: String?) {
                when (code) {
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }

                    // Here the mismatch callback runs before the toast. A null data or a null
                    // parse result gives the code toast, and a parse exception shows nothing.
                    10642 -> {
                        mvpView?.apply {
                            dismissDialog()
                            try {
                                val response = if (data == null) "" else MoshiKit.getMoshi().adapter(Any::class.java).toJson(data)
                                val gameGoldConfig = if (response.isEmpty()) null
                                else MoshiKit.getMoshi().adapter(GameGoldConfig::class.java).fromJson(response)
                                if (gameGoldConfig != null) {
                                    onLorradorGameRematchGameGoldMismatch(gameType, gameGoldConfig.goldConfigs)
                                    toast(msg.toString())
                                } else {
                                    toast("code : $code ; msg : $msg")
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                        }
                    }
                    10645 -> {
                        //余额不足
                        mvpView?.apply {
                            dismissDialog()
                            // Instead of the wallet dialog that the matching methods build, this
                            // code goes to onLorradorGameUserBalanceInsufficient with true and the
                            // server message.
                            onLorradorGameUserBalanceInsufficient(true, msg)
                        }
                    }
                    // Shows a fixed string resource instead of the server message.
                    40013 -> {
                        mvpView?.apply {
                            dismissDialog()
                            toast(R.string.lorrador_game_prepare_room_players_invalid)
                        }
                    }

                    else -> {
                        mvpView?.apply {
                            dismissDialog()
                            toast("code: $code ; msg: $msg")
                        }
                    }
                }
            }

        })
    }

    /**
     * On success the shared game data is cleared before the screen finishes, so SUDGameDataManager
     * holds no current game once it closes.
     */
    fun lorradorGameCreateExit(roomId: String) {
        lorraDorModel.lorradorGameExit(roomId, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
                SUDGameDataManager.clear()
                mvpView?.dismissDialog()
                mvpView?.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    // Only here does the screen stay open, handed to lorradorGamePlayingCheck.
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }
                    else -> {
                        // Any other failure still clears the stored data and closes the screen,
                        // after a toast.
                        mvpView?.apply {
                            dismissDialog()
                            toast("code : $code ; msg : $msg")
                            SUDGameDataManager.clear()
                            finish()
                        }
                    }
                }
            }

        })
    }

    /**
     * A null info on success only toasts msg. The stored data is untouched and the screen stays
     * open.
     */
    fun lorradorGameJoin(lookRoomId: String) {
        lorraDorModel.lorradorGameJoin(lookRoomId, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
                mvpView?.dismissDialog()
                if (info == null) {
                    mvpView?.toast(msg)
                } else {
                    // Game data is stored before onLorradorGameJoinSuccess and finish, so whatever
                    // opens next can read it.
                    SUDGameDataManager.resetSUDGameData(SUDGameData.init(info))
                    mvpView?.apply {
                        onLorradorGameJoinSuccess()
                        finish()
                    }
                }
            }

            override fun onFailure(code: Int, info: SUDGamePlayInfo?, msg: String?) {
                when (code) {
                    // 10399 does not join. It passes lookRoomId to onLorradorGamePlaying and lets
                    // the view decide.
                    10399 -> {
                        mvpView?.apply {
                            dismissDialog()
                            onLorradorGamePlaying(lookRoomId)
                        }
                    }
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }
                    // 40006 and 10400 show fixed string resources instead of the server message.
                    40006 -> {
                        mvpView?.apply {
                            dismissDialog()
                            toast(StringUtils.getString(R.string.lorrador_game_list_search_empty_tips))
                        }
                    }
                    10400 -> {
                        mvpView?.apply {
                            dismissDialog()
                            toast(StringUtils.getString(R.string.lorrador_game_room_is_full))
                        }
                    }
                    else -> {
                        // Any unlisted code asks the view to show the join dialog again for the
                        // same room id before the toast, so the user can retry.
                        mvpView?.apply {
                            dismissDialog()
                            onLorradorGameJoinDialogReshow(lookRoomId)
                            toast("code : $code ; msg : $msg")
                        }
                    }
                }
            }

        })
    }

    /**
     * Success toasts the server message and failure toasts the code. Neither path touches stored
     * game data.
     */
    fun lorradorGameKickOut(userId: Long) {
        lorraDorModel.lorradorGameKickOut(userId, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {
                mvpView?.apply {
                    dismissDialog()
                    toast(msg)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    dismissDialog()
                    toast("code : $code ; msg : $msg")
                }
            }

        })
    }

    /**
     * isJoin chooses between starting and stopping watching. With true, the returned info becomes
     * the current game and goes to the view. With false, the stored data is cleared and the screen
     * finishes. isJoin defaults to true here.
     */
    fun lorradorGameLook(lookRoomId: String?, isJoin: Boolean = true) {
        lorraDorModel.lorradorGameLook(lookRoomId, isJoin, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
                // A null info toasts a fixed text and changes nothing, for both values of isJoin.
                if (info == null) {
                    mvpView?.apply {
                        toast("response is null or empty, please try again later.")
                    }
                } else {
                    if (isJoin) {
                        SUDGameDataManager.resetSUDGameData(SUDGameData.init(info))
                        mvpView?.onLorradorGamePlayingVisitorJoinSuccess(info)
                    } else {
                        SUDGameDataManager.clear()
                        mvpView?.finish()
                    }
                }
            }

            // Failure follows the same split. With isJoin, the view gets a toast and a room-list
            // refresh. Without it, the data is cleared and the screen finishes as on success.
            override fun onFailure(code: Int, msg: String?) {
                if (isJoin) {
                    mvpView?.apply {
                        when (code) {
                            40002 -> {
                                toast(StringUtils.getString(R.string.lorrador_settle_visitor_over_tips))
                            }
                            40006 -> {
                                toast(StringUtils.getString(R.string.lorrador_game_room_is_closed))
                            }
                            else -> {
                                toast("code : $code ; msg : $msg")
                            }
                        }
                        onRequireLorradorGameRoomListRefresh()
                    }
                } else {
                    SUDGameDataManager.clear()
                    mvpView?.finish()
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * Both outcomes finish the screen, and only success calls onLorradorGameMatchEscapeSuccess
     * first. Stored game data is not cleared in this method.
     */
    fun lorradorGameMatchEscape(sudGamePlayInfo: SUDGamePlayInfo){
        lorraDorModel.lorradorGameMatchEscape(sudGamePlayInfo, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {
                mvpView?.apply {
                    onLorradorGameMatchEscapeSuccess()
                    finish()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast("code: $code; msg: $msg")
                    finish()
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    fun disuseQuitWatchGame(sudGamePlayInfo: SUDGamePlayInfo) {
        // Players escape the match; visitors stop watching
        if (SUDGameDataManager.isLorradorGamePlayer() != null) {
            lorradorGameMatchEscape(sudGamePlayInfo)
        } else {
            // Visitors go through lorradorGameLook with isJoin false. The data is cleared and the
            // screen finishes on success or failure, except when a success carries a null body.
            lorradorGameMatchLookGame(sudGamePlayInfo.lookRoomId)
        }
    }

    /**
     * isJoin defaults to false here, the opposite of lorradorGameLook's default. A call with only
     * the room id therefore stops watching.
     */
    fun lorradorGameMatchLookGame(lookRoomId: String?, isJoin: Boolean = false) {
        lorradorGameLook(lookRoomId, isJoin)
    }

    /**
     * Success is ignored and nothing dismisses a dialog. Only a failure reaches the view, as a
     * toast.
     */
    fun lorradorGameMatchSendFace(faceId: Int) {
        lorraDorModel.lorradorGameMatchSendFace(faceId, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code ; msg : $msg")
            }
        })
    }

    fun lorradorGameMatchSendText(inputContent: String) {
        lorraDorModel.lorradorGameMatchSendText(inputContent, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, data: Any?) {

            }

            override fun onFailure(code: Int, msg: String?) {
                // 10170 shows the admin_user_muted_tips string instead of the raw code. Any other
                // failure toasts the code and message.
                if (code == 10170) {
                    mvpView?.apply {
                        toast(R.string.admin_user_muted_tips)
                    }
                } else {
                    mvpView?.apply {
                        toast("code : $code ; msg : $msg")
                    }
                }
            }

        })
    }

    /**
     * Serves as the shared resync target for the failure codes that other methods delegate here. A
     * play info goes to onCheckLorradorGamePlayingResult, while a null info or a failure toasts
     * and finishes the screen. onFinish closes the dialog, which is why delegating branches do
     * not.
     */
    fun lorradorGamePlayingCheck() {
        lorraDorModel.lorradorGamePlayingCheck(object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
                if (info == null) {
                    mvpView?.apply {
                        toast(msg)
                        finish()
                    }
                } else {
                    mvpView?.onCheckLorradorGamePlayingResult(info)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast("code: $code; msg: $msg.")
                    finish()
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    fun lorradorGameRankLastFourWeekTop() {
        lorraDorModel.lorradorGameRankLastFourWeekTop(object : HttpRequestCallBack<List<LorradorRankWeekListBean>>() {
            // A null list toasts only and skips the view callback. An empty list still reaches the
            // view.
            override fun onSuccess(msg: String?, list: List<LorradorRankWeekListBean>?) {
                if (list == null) {
                    mvpView?.apply {
                        toast(msg)
                    }
                } else {
                    mvpView?.onGetLorradorGameRankLastFourWeekTopResult(list)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetLorradorGameRankLastFourWeekTopResult(null)
                    toast("code: $code ; msg: $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    fun lorradorGameRankLastWeekTop() {
        lorraDorModel.lorradorGameRankLastWeekTop(object : HttpRequestCallBack<LorradorRankWeekListBean>() {
            // Unlike getLorradorGameRankWeekList, a null bean on success is passed to the view as
            // is. Both feed onGetLorradorGameRankWeekListResult.
            override fun onSuccess(msg: String?, bean: LorradorRankWeekListBean?) {
                mvpView?.onGetLorradorGameRankWeekListResult(bean)
            }

            override fun onFailure(code: Int, bean: LorradorRankWeekListBean?, msg: String?) {
                mvpView?.apply {
                    toast("code: $code ; msg: $msg")
                    onGetLorradorGameRankWeekListResult(null)
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * Requires the stored play info. Without it the method returns before any request and
     * dismisses nothing.
     */
    fun lorradorGameReadyStateChanged() {
        val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo ?: return
        lorraDorModel.lorradorGameReadyStateChanged(sudGamePlayInfo, object : HttpRequestCallBack<String>() {
            override fun onSuccess(msg: String?, data: String?) {
                // data is parsed as a JSON object. A null, empty or unparsable body ends in a
                // toast of msg and no view callback.
                if (data.isNullOrEmpty()) {
                    mvpView?.apply {
                        toast(msg)
                    }
                } else {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val dataMap = try {
                            // The cast is unchecked, so the value types are not verified. This
                            // inner catch turns a parse error into null, while the outer catch
                            // reports other exceptions to CrashReport and toasts their message.
                            MoshiKit._moshi.adapter(Map::class.java).fromJson(data) as Map<String, String>?
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        if (dataMap == null) {
                            mvpView?.apply {
                                toast(msg)
                            }
                        } else {
                            // Counts the entries whose value is "1". For example,
                            // {"a":"1","b":"0","c":"1"} gives 2, and the second view argument is
                            // true only when requirePlayerNum() is also 2.
                            val preparePlayerNum = dataMap.values.count { it == "1" }
                            // The whole map goes to the manager, and its answer becomes the first
                            // view argument. This call runs before the view is notified.
                            val prepareStateChanged = SUDGameDataManager.prepareStateChanged(dataMap)
                            mvpView?.onLorradorGameReadyStatechanged(prepareStateChanged, preparePlayerNum == SUDGameDataManager.requirePlayerNum())
                        }
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(e)
                        mvpView?.apply {
                            toast(e.message)
                        }
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(code: Int, data: String?, msg: String?) {
                when (code) {
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }
                    // 11575 closes the screen after the toast. Other unlisted codes only toast.
                    11575 -> {
                        mvpView?.apply {
                            toast("code : $code ; msg : $msg")
                            finish()
                        }
                    }
                    else -> {
                        mvpView?.apply {
                            toast("code : $code ; msg : $msg")
                        }
                    }
                }
            }

        })
    }

    /**
     * Always page 1 with content as the filter. The result goes to the same view callback as
     * getLorradorGameRoomList.
     */
    fun lorradorGameSearch(content: String, gameType: GameType = GameType.Ludo) {
        // Unlike getLorradorGameRoomList, neither branch here dismisses the dialog.
        lorraDorModel.getLorradorGameRoomList(1, content, gameType, object : HttpRequestCallBack<List<SUDGamePlayInfo>>() {
            override fun onSuccess(msg: String?, list: List<SUDGamePlayInfo>?) {
                mvpView?.onGetLorradorGameRoomListResult(list)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetLorradorGameRoomListResult(null)
            }

        })
    }

    fun lorradorGameStart() {
        val sudGameData = SUDGameDataManager.getSUDGameData()
        // The stored play info's lookRoomId is the room that is started. Without it the method
        // returns silently. Success has no handler and leaves the closing to onFinish.
        val roomId = sudGameData?.sudGamePlayInfo?.lookRoomId ?: return
        lorraDorModel.lorradorGameStart(roomId, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, info: SUDGamePlayInfo?) {
            }

            override fun onFailure(code: Int, info: SUDGamePlayInfo?, msg: String?) {
                when (code) {
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }

                    // 40016 calls the balance callback with false and no message. 10645 and 40017
                    // pass true together with the server message.
                    40016 -> {
                        mvpView?.apply {
                            dismissDialog()
                            onLorradorGameUserBalanceInsufficient(false)
                        }
                    }

                    10645, 40017 -> {
                        mvpView?.apply {
                            dismissDialog()
                            onLorradorGameUserBalanceInsufficient(true, msg)
                        }
                    }
                    else -> {
                        mvpView?.apply {
                            toast("code : $code ; msg : $msg")
                        }
                    }
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    fun lorradorGameStartMatching(sudLauncher: SUDLauncher) {
        // goldType?.run yields null when goldType is null, and otherwise the bet list for the
        // launcher's game type. This matches the if-expression in rePlayAgain.
        val requireBets = sudLauncher.goldType?.run {
            SUDGameDataManager.requireBetsByGameType(sudLauncher.gameType)
        }
        lorraDorModel.lorradorGameStartMatching(sudLauncher, requireBets, object : HttpRequestCallBack<Any>() {
            // On success the same launcher is handed back to the view, so the view keeps its game
            // type and mode.
            override fun onSuccess(msg: String?, data: Any?) {
                mvpView?.apply {
                    dismissDialog()
                    onLorradorGameStartMatchingResult(sudLauncher)
                }
            }

            override fun onFailure(code: Int, data: Any?, msg: String?) {
                // Only 10640 goes to lorradorGamePlayingCheck here. 10641 reaches the else branch.
                when (code) {
                    10640 -> {
                        lorradorGamePlayingCheck()
                    }

                    // Here the mismatch callback comes before the toast. A parse exception is only
                    // printed and shows no toast.
                    10642 -> {
                        mvpView?.apply {
                            dismissDialog()
                            try {
                                val gameGoldConfig = MoshiKit.fromJson<GameGoldConfig>(MoshiKit.getMoshi().adapter(Any::class.java).toJson(data))
                                if (gameGoldConfig != null) {
                                    onLorradorGameRematchGameGoldMismatch(sudLauncher.gameType, gameGoldConfig.goldConfigs)
                                    toast(msg.toString())
                                } else {
                                    toast("code : $code ; msg : $msg")
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }

                    10645 -> {
                        //余额不足
                        mvpView?.apply {
                            dismissDialog()

                            // Builds the same notice dialog as rePlayAgain: cancel dismisses it,
                            // and confirm opens the wallet route with selectPosition 1 before
                            // dismissing it.
                            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice) {
                                override fun onBind(dialog: CustomDialog, v: View) {
                                    val binding = DialogLayoutCustomNoticeBinding.bind(v)
                                    binding.tipsTextView.setText(StringUtils.getString(R.string.tip_tips))
                                    binding.cancelTextView.setText(StringUtils.getString(R.string.cancel))
                                    binding.cancelTextView.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    binding.confirmTextView.setText(StringUtils.getString(R.string.confirm))
                                    binding.confirmTextView.setOnClickListener {
                                        ARouter.getInstance().build("/wallet/activity/main")
                                            .withInt("selectPosition", 1)
                                            .navigation()
                                        dialog.dismiss()
                                    }
                                    binding.contentTextView.setText(msg.toString())
                                }

                            }).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                        }
                    }
                    else -> {
                        // Any unlisted code, 10641 included, closes the dialog and toasts the code
                        // and message.
                        mvpView?.apply {
                            dismissDialog()
                            toast("code: $code ; msg: $msg")
                        }
                    }
                }
            }

        })
    }
}
