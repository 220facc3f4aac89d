/*
 * Shared base for a game-creation screen that reads its game from the injected SUDGameInfo route
 * argument, shows wallet balances and lets the user start a battle or entertainment match.
 * initiate subscribes to wallet and game-state events, then requests a wallet refresh, shows the
 * cached balances and loads stake tiers into bets. Subclasses implement matchBattle and
 * matchEntertainment, and each hands a SUDLauncher to a callback that runs a RECORD_AUDIO
 * permission request carrying that launcher. When the presenter reports that matching started, a
 * non-cancelable matching dialog appears. A TYPE_SUD_GAME_WAIT state event clears dialogs, routes
 * to the matched screen and closes this activity.
 */
package com.caltevex.activity.create

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_component.ext.numToStringNoPoint
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.elronor.wego_frame.activity.DialogViewBinder
import com.caltevex.activity.ludo.RulesModeDialogBinder
import com.caltevex.dialog.BalootRulesDialogBinder
import com.caltevex.dialog.DialogDismissObserver
import com.caltevex.dialog.GameTypeSwitchMap
import com.caltevex.dialog.LorradorFuncType
import app.ui.dialog.DialogBindListener
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

/**
 * 游戏创建页面（比拼）
 */
abstract class BaseLorradorGameCreateRaceActivity :
    Hilt_BaseLorradorGameCreateRaceActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {
    // 需要传递过来的参数
    @Autowired(name = "SUDGameInfo")
    @JvmField
    var gameInfo: SUDGameInfo? = null

    /**
     * Stake tiers for the current game type, empty until initiate fills it;
     * onLorradorGameRematchGameGoldMismatch reloads it after the stored gold list changes.
     */
    var bets: List<GameGold> = emptyList()
    /**
     * Every use of the game type goes through here, including initiate, so opening the activity
     * without a SUDGameInfo argument throws at startup instead of later.
     */
    fun getGameInfo(): SUDGameInfo =
        gameInfo ?: throw UninitializedPropertyAccessException("lateinit property _sudGameInfo has not been initialized")
    /**
     * Receives already formatted strings; it is called once from initiate with cached values and
     * again for each WalletEvent that carries wallet info.
     */
    abstract fun showWalletBalance(gold:String,silver:String)
    /**
     * Both event listeners are registered before the wallet refresh call, so they are in place for
     * anything that call posts; the back button is intercepted with an empty handler, so back
     * presses do nothing here.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        // 监听钱包信息
        receiveEvent<WalletEvent> { walletEvent ->
            walletEvent.walletInfo?.let {
                // Wallet events whose walletInfo is null are ignored and leave the shown balances
                // unchanged.
                showWalletBalance(it.goldNum.numToStringNoPoint(),it.silverCoin.numToStringNoPoint())
            }
        }
        // 等待游戏开始时跳转到匹配成功页面
        receiveEvent<SUDStateEvent> { sudStateEvent ->
            if (sudStateEvent.type == "TYPE_SUD_GAME_WAIT") {
                // Removes any open dialogs, such as the matching dialog, before leaving this
                // screen.
                BaseDialog.cleanAll()
                // Only the TYPE_SUD_GAME_WAIT state navigates; the launch info from the event is
                // forwarded under the key SUDLaunchInfo.
                ARouter.getInstance()
                    .build("/lorrador/game/activity/matched/mini")
                    .withParcelable(
                        "SUDLaunchInfo",
                        sudStateEvent.sudLaunchInfo
                    ).navigation()
                // Closes this screen so that going back from the matched screen does not return to
                // it.
                finish()
            }
        }
        // 拦截back按钮
        doOnBackPressed { }
        // 先刷新一下钱包信息
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()

        // The cached wallet info may be null; the nullable fields go straight into
        // numToStringNoPoint, so the balances show at once while the refresh is still pending.
        val walletInfo = mvpPresenter.requireWallInfo()
        showWalletBalance(walletInfo?.goldNum.numToStringNoPoint(),walletInfo?.silverCoin.numToStringNoPoint())
        // 获取投注信息
        bets = mvpPresenter.requireBetsByGameType(getGameInfo().type)
    }


    override fun blackStatusBar(): Boolean = false

    /**
     * 开始匹配对局-对战
     */
    fun onBattleRequest() {
        matchBattle{
            // The launcher from the subclass is not started here; it goes to the permission
            // request, whose callback receives both this activity and the launcher.
            requestRecordAudio(this,it)
        }
    }
    /**
     * Contract for subclasses: call the callback with the launcher once the battle match is ready
     * to launch; the callback then asks for microphone permission.
     */
    abstract fun matchBattle(callback: (SUDLauncher) -> Unit)
    /**
     * 开始匹配-娱乐
     */
    fun onEntertainmentRequest() {
        matchEntertainment {
            requestRecordAudio(this,it)
        }
    }

    /**
     * Same contract as matchBattle, but for the entertainment mode.
     */
    abstract fun matchEntertainment(callback: (SUDLauncher) -> Unit)

    /**
     * 打开游戏记录界面
     */
    fun openGameRecord() {
        // Passes the game type as a Serializable extra under selectGameType, so the record screen
        // opens on this game.
        ARouter.getInstance().build("/lorrador/game/activity/record")
            .withSerializable("selectGameType", getGameInfo().type)
            .navigation()
    }

    /**
     * 显示功能列表
     */
    fun showFunctionDialog() {
        // One mutable holder is shared by the settings binder and the dismiss callback, so a value
        // written while the dialog is open can be read when it closes; it starts as TypeInvalid.
        val typeObj = Ref.ObjectRef<Any?>()
        typeObj.element = LorradorFuncType.TypeInvalid
        CustomDialog.build(LorradorSettingsDialogBinder(this, typeObj))
            .setDialogLifecycleCallback(ActionDialogDismissListener(typeObj, this, 6))
            .setMaskColor(ContextCompat.getColor(this, R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }

    /**
     * 显示游戏玩法
     */
    fun showGameRules() {
        val type = getGameInfo().type
        // A null type maps to -1, and like any other value outside 1 to 7 it matches no branch, so
        // no dialog opens; otherwise GameTypeSwitchMap is indexed by the enum ordinal, and an
        // entry of 4 opens RulesModeDialogBinder.
        when (if (type == null) -1 else GameTypeSwitchMap.switchMap[type.ordinal]) {
            1 -> {
                CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_ball_rules, 7)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            2 -> {
                CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_bumper_rules, 9)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            3 -> {
                CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_dominoes_rules, 10)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            // Unlike the layout-only branches, this one and the next use their own binders.
            4 -> {
                CustomDialog.build(
                    RulesModeDialogBinder(this, 1)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            5 -> {
                CustomDialog.build(
                    BalootRulesDialogBinder(this) as OnBindView<CustomDialog>
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            6 -> {
                CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_umo_rules, 14)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }

            7 -> {
                CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_jackaroo_mode_rules, 12)
                ).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(this)
            }
        }
    }

    override fun onAccLogoutResult() {
        // The qualified super picks the default body from ILorraDorGameView.
        super<ILorraDorGameView>.onAccLogoutResult()
    }

    /**
     * Callers looking on as spectators get no dialog; players are asked whether to leave the match
     * or game they are in.
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        if (sudGamePlayInfo.isLookingGame) {
            return
        }
        // The flag is read once when the dialog is built, so on confirm the action depends on the
        // state at that moment: matching is cancelled when no game is being played, otherwise the
        // game is escaped.
        val isMatching = !sudGamePlayInfo.isPlayingGame
        GamePlayingOnlineDialogFragment.newInstance().let { dialog ->
            dialog.delegate = (object : OkCancelDialogFragmentDelegate {
                override fun okCancelDialogFragmentOnConfirm() {
                    // Escaping hands the whole play info to the presenter.
                    if (isMatching) {
                        // 取消匹配
                        mvpPresenter.lorradorGameCancelMatching()
                    } else {
                        // 中止游戏
                        mvpPresenter.lorradorGameMatchEscape(sudGamePlayInfo)
                    }
                }

            })
            // The tag names this fragment in the fragment manager.
            dialog.show(supportFragmentManager, "GamePlayingOnlineDialogFragment")
        }
    }

    /**
     * The unchanged callbacks below only call the ILorraDorGameView default bodies.
     */
    override fun onGetLORRADORGameListResult(content: List<SUDGameInfo>) {
        super<ILorraDorGameView>.onGetLORRADORGameListResult(content)
    }

    override fun onGetLorradorGameRankLastFourWeekTopResult(bestRankList: List<LorradorRankWeekListBean>?) {
        super<ILorraDorGameView>.onGetLorradorGameRankLastFourWeekTopResult(bestRankList)
    }

    override fun onGetLorradorGameRankWeekListResult(lorradorRankWeekListBean: LorradorRankWeekListBean?) {
        super<ILorraDorGameView>.onGetLorradorGameRankWeekListResult(lorradorRankWeekListBean)
    }

    override fun onGetLorradorGameRoomListResult(content: List<SUDGamePlayInfo>?) {
        super<ILorraDorGameView>.onGetLorradorGameRoomListResult(content)
    }

    override fun onRequireLorradorGameRoomListRefresh() {
        super<ILorraDorGameView>.onRequireLorradorGameRoomListRefresh()
    }

    override fun onLorradorGameCreateSuccess() {
        super<ILorraDorGameView>.onLorradorGameCreateSuccess()
    }

    override fun onLorradorGameGetTopRelationshipResult(relationship: RelationshipInfo?) {
        super<ILorraDorGameView>.onLorradorGameGetTopRelationshipResult(relationship)
    }

    override fun onLorradorGameJoinDialogReshow(message: String) {
        super<ILorraDorGameView>.onLorradorGameJoinDialogReshow(message)
    }

    override fun onLorradorGameJoinSuccess() {
        super<ILorraDorGameView>.onLorradorGameJoinSuccess()
    }

    override fun onLorradorGameMatchEscapeSuccess() {
        super<ILorraDorGameView>.onLorradorGameMatchEscapeSuccess()
    }

    override fun onLorradorGamePlaying(message: String) {
        super<ILorraDorGameView>.onLorradorGamePlaying(message)
    }

    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        super<ILorraDorGameView>.onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo)
    }

    override fun onLorradorGameReadyStatechanged(roomId: Boolean, isReady: Boolean) {
        super<ILorraDorGameView>.onLorradorGameReadyStatechanged(roomId, isReady)
    }

    override fun onLorradorGameRecordGetResult(lorradorGameRecord: SUDGameRecord?) {
        super<ILorraDorGameView>.onLorradorGameRecordGetResult(lorradorGameRecord)
    }

    override fun onLorradorGameRematchGameGoldMismatch(
        gameType: GameType,
        resets: List<GameGold>?
    ) {
        // A null reset list leaves the stored gold values unchanged, and bets is still reloaded
        // from the presenter.
        resets?.let { list ->
            SUDGameDataManager.refreshGameGold(gameType, list)
        }
        // 获取最新投注信息
        bets = mvpPresenter.requireBetsByGameType(getGameInfo().type)
    }

    /**
     * The dialog cannot be cancelled by the user; a lifecycle observer holding it is added to this
     * activity so the dialog is closed along with it.
     */
    override fun onLorradorGameStartMatchingResult(sudLauncher:SUDLauncher) {
        CustomDialog.build(
            DialogViewBinder(com.calvenor.android.R.layout.dialog_layout_lorrador_game_matching, sudLauncher, this, 9)
        ).setMaskColor(ContextCompat.getColor(this@BaseLorradorGameCreateRaceActivity,R.color.black80))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(this).let { dialog->
                // 自动关闭dialog
                lifecycle.addObserver(DialogDismissObserver(dialog))
            }
    }

    override fun onLorradorGameUserBalanceInsufficient(
        isGold: Boolean,
        message: String?
    ) {
        super<ILorraDorGameView>.onLorradorGameUserBalanceInsufficient(isGold, message)
    }


    companion object {
        /**
         * Any Throwable raised while building or sending the permission request is reported
         * through CrashReport and swallowed, so the caller continues normally.
         */
        fun requestRecordAudio(activity: BaseLorradorGameCreateRaceActivity, launcher: SUDLauncher){
            try {
                XXPermissions.with(activity)
                    .permission(
                        arrayOf(
                            Permission.RECORD_AUDIO
                        )
                    )
                    .request(
                        LorradorGameStartPermissionCallback(activity, launcher)
                    )
            } catch (e: Throwable) {
                CrashReport.postCatchedException(e)
            }
        }

        /**
         * 打开钱包页
         *
         * @param isGold
         */
        fun openWalletActivity(isGold: Boolean) {
            // selectPosition 0 opens the gold tab and 1 the other tab; for example, isGold false
            // sends 1.
            ARouter.getInstance().build("/wallet/activity/main").apply {
                withInt(
                    "selectPosition",
                    if (isGold) 0 else 1
                )
            }.navigation()
        }
    }
}
