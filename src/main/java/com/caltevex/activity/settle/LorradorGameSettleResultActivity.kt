/*
 * Shows the end-of-game settlement screen: it reads the current game from SUDGameDataManager,
 * lists every player's result, and styles a title banner from the current user's own result. The
 * exit and play-again buttons and the back key either return to a room or creation screen or start
 * rematch matching through the bound presenter. Presenter callbacks then show the matching dialog,
 * navigate after a playing-state check, or redirect after a gold mismatch. Match-success and
 * game-wait events clear open dialogs and move to a matched screen, closing this one.
 * privateGameMode is set only on the exit path, so the playing-check callback depends on an
 * earlier private-room exit.
 */
package com.caltevex.activity.settle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.GameModeType
import com.elronor.wego_core.lorrador.bean.GameSettleResult
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.caltevex.adapter.GameSettleAdapter
import com.caltevex.dialog.DialogDismissObserver
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import lorrador.binding.GameSettleBinding
import mvp.BindPresenter
import androidx.core.content.ContextCompat

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/settle/result")
@AndroidEntryPoint
class LorradorGameSettleResultActivity: Hilt_LorradorGameSettleResultActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {

    /**
     * Assigned in onBindView; initiate dereferences it, so any access before that inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: GameSettleBinding

    /**
     * Stays false unless the exit path runs for a private room, and is never reset afterwards.
     */
    private var privateGameMode = false

    override fun blackStatusBar() = false

    override fun initiate(savedInstanceState: Bundle?) {
        // With no game data there is nothing to settle; return run { finish() } closes the screen
        // and leaves initiate.
        val sudGameData = SUDGameDataManager.getSUDGameData()?:return run {
            finish()
        }
        // A player who escaped mid-game gets no settlement: the shared game data is cleared and
        // the screen closes before any listener or view is set up.
        val isLorradorGamePlayer = SUDGameDataManager.isLorradorGamePlayer()
        if (isLorradorGamePlayer?.isEscaped == true) {
            SUDGameDataManager.clear()
            finish()
            return
        }

        // Match success can arrive while the rematch dialog is open, so all DialogX dialogs are
        // dismissed first, and navigation happens only if game data still exists.
        receiveEvent<LorradorStateEvent> {
            if (it.type == "TYPE_LORRADOR_GAME_MATCH_SUCCESS") { //匹配成功
                BaseDialog.cleanAll()
                if (SUDGameDataManager.getSUDGameData() != null) {
                    ARouter.getInstance().build("/lorrador/game/activity/matched").navigation()
                    finish()
                }
            }
        }

        // Ludo waits on the full matched screen and every other game type on the mini variant; the
        // launch info travels under "SUDLaunchInfo".
        receiveEvent<SUDStateEvent> {
            if (it.type == "TYPE_SUD_GAME_WAIT") {
                BaseDialog.cleanAll()
                val path = if (it.sudLaunchInfo?.gameType == GameType.Ludo) "/lorrador/game/activity/matched" else "/lorrador/game/activity/matched/mini"
                ARouter.getInstance().build(path).withParcelable("SUDLaunchInfo", it.sudLaunchInfo).navigation()
                finish()
            }
        }

        val sudGamePlayer = SUDGameDataManager.isLorradorGamePlayer()
        // True for private rooms or when isLorradorGamePlayer returns null; a user watching a
        // public game, for example, gets true.
        val showTitleLayout = sudGameData.sudGamePlayInfo?.gameModeType == GameModeType.Private || sudGamePlayer == null
        _binding.setSettleFlag(showTitleLayout)
        //退出
        _binding.titleTextView.setOnClickListener {
            gamePlayAgainGameExit(sudGameData, sudGamePlayer)
        }
        //再来一局
        _binding.messageTextView.setOnClickListener {
            // With no play info the click does nothing; otherwise a launcher is built from it and
            // the rematch starts.
            gamePlayAgainGameStart(SUDLauncher.init(sudGameData.sudGamePlayInfo ?: return@setOnClickListener))
        }

        doOnBackPressed {
            gamePlayAgainGameExit(sudGameData, sudGamePlayer)
        }

        // Null settle users give the adapter an empty list and leave myGameSettleResult null,
        // which falls into the visitor branch below.
        val settleUsers = SUDGameDataManager.requireGameSettleUsers()

        _binding.resultRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LorradorGameSettleResultActivity)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = GameSettleAdapter(settleUsers?: listOf(), SUDGameDataManager.isGroupGame(), SUDGameDataManager.isShowSettleScore())
            setHasFixedSize(true)
        }

        // Null when the current user is not in the list, which selects the visitor banner.
        val myGameSettleResult = settleUsers?.find { SUDGameDataManager.isMySelf(it.uid) }?.gameSettleResult

        val iconId: Int

        val color8TextId: Int

        // These defaults form the warm palette used by Win and visitor; Lose and Draw overwrite
        // them with a cool one.
        var startColor = R.color.color_fffff3f3

        var middleColor = R.color.color_ffffb94b

        var endColor = R.color.color_ffff9d82

        var shadowColor = R.color.color_ff5f0c0c

        var strokeColor = R.color.color_ffd90116

        var topMarginDp = 10f

        when(myGameSettleResult) {
            GameSettleResult.Win -> {
                iconId = R.drawable.ic_lorrador_game_settle_title_winner

                color8TextId = com.elronor.wego_core.R.string.lorrador_settle_winner_over_tips
            }
            GameSettleResult.Lose -> {
                iconId = R.drawable.ic_lorrador_game_settle_title_loser

                color8TextId = com.elronor.wego_core.R.string.lorrador_settle_loser_over_tips

                startColor = com.elronor.wego_core.R.color.white

                middleColor = 0

                endColor = R.color.color_ffb4c5dc

                shadowColor = R.color.color_ff0d336a

                strokeColor = R.color.color_ff42699d

                // Only Lose drops the banner's top margin to 0dp; Win, Draw and visitor keep 10dp.
                topMarginDp = 0f
            }
            GameSettleResult.Draw -> {
                iconId = R.drawable.ic_lorrador_game_settle_title_draw

                color8TextId = com.elronor.wego_core.R.string.lorrador_settle_draw_over_tips

                startColor = com.elronor.wego_core.R.color.white

                middleColor = 0

                endColor = R.color.color_ffb4c5dc

                shadowColor = R.color.color_ff01563e

                strokeColor = R.color.color_ff42859d
            }
            else -> {
                iconId = R.drawable.ic_lorrador_game_settle_title_visitor

                color8TextId = com.elronor.wego_core.R.string.lorrador_settle_visitor_over_tips
            }
        }

        _binding.iconImageView.load(iconId)

        _binding.strokeGradientTextView.run {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            // The dp value is converted to pixels and the params are assigned back so the layout
            // applies the new margin.
            params.topMargin = Dimens.dp2px(topMarginDp)
            layoutParams = params
            text = getString(color8TextId)
            // Only shadowColor is resolved to a color value here; the stroke and gradient colors
            // are handed to the view as resource ids.
            setShadowLayer(3f, 2f, 2f, ContextCompat.getColor(context, shadowColor))
            setTextOutLineColor(strokeColor)
            setGradientColor(startColor, middleColor, endColor, false)
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = GameSettleBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onLorradorGameStartMatchingResult(sudLauncher: SUDLauncher) { //弹出匹配框
        // The dialog cannot be cancelled by the user, and its handle is given to a
        // DialogDismissObserver registered on this activity's lifecycle.
        val customDialog = CustomDialog.build(MatchingDialogBinder(R.layout.dialog_layout_lorrador_game_matching, this, sudLauncher, 0) as OnBindView<CustomDialog>)
            .setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black80))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(this)
        lifecycle.addObserver(DialogDismissObserver(customDialog))
    }

    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        // A user who is spectating stays on this screen and nothing happens.
        if (sudGamePlayInfo.isLookingGame) { //正在观战
            return
        }
        val playingGame = sudGamePlayInfo.isPlayingGame
        // In a private room the game data is replaced from the fresh play info, and the user goes
        // to the live game if it is still being played, otherwise to preparation.
        if (privateGameMode) {
            SUDGameDataManager.resetSUDGameData(SUDGameData.init(sudGamePlayInfo))
            ARouter.getInstance().build(if (playingGame) "/lorrador/game/activity/details/mini" else "/lorrador/game/activity/prepare").withParcelable("SUDStartInfo", sudGamePlayInfo).navigation()
            finish()
            return
        }
        // Outside private mode a dialog offers to rejoin; MatchEscapeDelegate receives the play
        // info, the playing flag and this activity.
        GamePlayingOnlineDialogFragment.newInstance().also {
            it.delegate = MatchEscapeDelegate(sudGamePlayInfo, playingGame, this@LorradorGameSettleResultActivity)
        }.show(supportFragmentManager, "GamePlayingOnlineDialogFragment")
    }

    /**
     * Cached gold tiers are refreshed only when the server sent them; the creation route for the
     * current game opens if play info exists, and the screen closes either way.
     */
    override fun onLorradorGameRematchGameGoldMismatch(gameType: GameType, groupGameGoldInfo: List<GameGold>?) {
        if (groupGameGoldInfo != null) {
            SUDGameDataManager.refreshGameGold(gameType, groupGameGoldInfo)
        }
        SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.let {
            ARouter.getInstance().build(it.routeCreate()).withParcelable("SUDGameInfo", SUDGameInfo.init(it)).navigation()
        }
        finish()
    }

    private fun gamePlayAgainGameStart(sudLauncher: SUDLauncher) { //再来一局
        // Game data may have been cleared since the screen opened; with no play info there is
        // nothing to rematch, so the screen just closes.
        if (SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo == null) {
            finish()
        } else {
            // The wait dialog goes up before the request; the presenter reports back through
            // onLorradorGameStartMatchingResult.
            showWaitDialog()
            mvpPresenter.lorradorGameStartMatching(sudLauncher)
        }
    }

    /**
     * Picks one of four exits: not a player clears data and closes; private room checks the
     * playing state, or clears if escaped; public Ludo goes to race creation; other public games
     * go to their own creation route.
     */
    fun gamePlayAgainGameExit(sudGameData: SUDGameData, player: LorradorUserInfo?) {
        if (player == null) {
            SUDGameDataManager.clear()
            finish()
        } else if (sudGameData.isPrivateGame()) { //私人房
            // onCheckLorradorGamePlayingResult reads this flag to navigate directly instead of
            // showing the online-playing dialog.
            privateGameMode = true
            if (player.isEscaped == true) {
                SUDGameDataManager.clear()
                finish()
            } else {
                showWaitDialog()
                mvpPresenter.lorradorGamePlayingCheck()
            }
        } else if (sudGameData.isLudoGame()) { //公共房，Ludo
            // SoloType is true when vsPeople is 2, and isBattleMode is true for Battle or Gold
            // mode; game data is cleared after navigating.
            ARouter.getInstance().build("/lorrador/game/activity/race/create").withBoolean("SoloType", sudGameData.sudGamePlayInfo?.vsPeople == 2).withBoolean("isBattleMode", sudGameData.sudGamePlayInfo?.gameMode == GameMode.Battle || sudGameData.sudGamePlayInfo?.gameMode == GameMode.Gold).navigation()
            SUDGameDataManager.clear()
            finish()
        } else { //公共房，非Ludo
            val sudGamePlayInfo = sudGameData.sudGamePlayInfo
            // An empty create route gives no destination, so the screen only closes.
            if (sudGamePlayInfo == null || sudGamePlayInfo.routeCreate().isEmpty()) {
                finish()
            } else {
                ARouter.getInstance().build(sudGamePlayInfo.routeCreate()).withParcelable("SUDGameInfo", SUDGameInfo.init(sudGamePlayInfo)).navigation()
                finish()
            }
        }
    }

    companion object {
        /** The matching dialogs' dismiss callbacks start the chosen rematch through the screen's own path. */
        @JvmStatic
        fun startMatching(activity: LorradorGameSettleResultActivity, sudLauncher: SUDLauncher) =
            activity.gamePlayAgainGameStart(sudLauncher)
    }
}
