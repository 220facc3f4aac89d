/*
 * Shows the screen that follows a mini-game match: the launch info decides the backgrounds, title,
 * outline colour, player list and stake figures, and then a countdown starts. When the countdown
 * ends, the presenter checks the play state and answers through onCheckLorradorGamePlayingResult.
 * A "TYPE_SUD_GAME_START" event can reach that same handler first. The handler stores the game
 * data, opens the details route and closes this screen. initiate needs binding from onBindView and
 * sudLaunchInfo from the injector, because both are lateinit and a read before assignment throws.
 */
package com.caltevex.activity.matched

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.caltevex.adapter.MatchedPlayersAdapter
import com.calvenor.android.R
import mvp.BindPresenter
import lorrador.binding.MiniGameMatchedBinding

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/matched/mini")
class LorradorMiniGameMatchedActivity : Hilt_LorradorMiniGameMatchedActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {

    // Injected from the "SUDLaunchInfo" intent extra
    lateinit var sudLaunchInfo: SUDPrepareInfo

    /**
     * Assigned only in onBindView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MiniGameMatchedBinding

    /**
     * Length passed to the match countdown, in the unit startCountDown expects.
     */
    private val countdownSeconds = 10
    /**
     * Fallback for a null winGold or gold, so a null gold shows as 0.
     */
    private val defaultGold: Int = 0

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = MiniGameMatchedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(vBundle: Bundle?) {
        // The subscription ends at ON_DESTROY, so events after the screen is destroyed are
        // ignored. A start event without play info is dropped.
        receiveEvent<SUDStateEvent>(lifeEvent = Lifecycle.Event.ON_DESTROY) { event ->
            if (event.type == "TYPE_SUD_GAME_START") {
                event.sudGamePlayInfo?.let { onCheckLorradorGamePlayingResult(it) }
            }
        }
        // The empty handler consumes back presses, so the user cannot leave the matched screen by
        // going back.
        doOnBackPressed { }

        // Group games such as 2v2 show the extra icon, and solo games hide it.
        binding.game2v2Icon.isVisible = SUDGameDataManager.isGroupGame(sudLaunchInfo.gameType)
        // Game types not listed map to 0, and setBackgroundResource(0) leaves the container with
        // no background.
        val bgResId = when (sudLaunchInfo.gameType) {
            GameType.Ball -> R.drawable.ic_lorrador_game_ball_matched_screen_bg
            GameType.Bumper -> R.drawable.ic_lorrador_game_bumper_matched_screen_bg
            GameType.Dominoes -> R.drawable.ic_lorrador_game_dominoes_matched_screen_bg
            GameType.Baloot -> R.drawable.ic_lorrador_game_baloot_matched_screen_bg
            GameType.Jackaroo -> R.drawable.ic_lorrador_game_jackaroo_matched_screen_bg
            GameType.UMO -> R.drawable.ic_lorrador_game_umo_matched_screen_bg
            else -> 0
        }
        binding.container.setBackgroundResource(bgResId)

        val matchedBallsResId = when (sudLaunchInfo.gameType) {
            GameType.Ball -> R.drawable.ic_lorrador_game_ball_matched_ball_pool
            GameType.Bumper -> R.drawable.ic_lorrador_game_bumper_matched_ball_pool
            GameType.Dominoes -> R.drawable.ic_lorrador_game_dominoes_matched_ball_pool
            GameType.Baloot -> R.drawable.ic_lorrador_game_baloot_matched_ball_pool
            GameType.Jackaroo -> R.drawable.ic_lorrador_game_jackaroo_matched_ball_pool
            GameType.UMO -> R.drawable.ic_lorrador_game_umo_matched_ball_pool
            else -> 0
        }
        binding.matchPlayerImage.setImageResource(matchedBallsResId)
        // An unlisted type gives an empty title rather than a crash.
        val gameName: String = when (sudLaunchInfo.gameType) {
            GameType.Ball -> getString(com.elronor.wego_core.R.string.ball_pool)
            GameType.Bumper -> getString(com.elronor.wego_core.R.string.bumper_blaster)
            GameType.Dominoes -> getString(com.elronor.wego_core.R.string.dominoes)
            GameType.Baloot -> getString(com.elronor.wego_core.R.string.baloot)
            GameType.Jackaroo -> getString(com.elronor.wego_core.R.string.jackaroo)
            GameType.UMO -> getString(com.elronor.wego_core.R.string.umo)
            else -> ""
        }
        binding.createSoloText.text = gameName
        // Unlike the drawables, an unlisted type falls back to a real colour instead of 0.
        val gameTextOutlineColorId = when (sudLaunchInfo.gameType) {
            GameType.Ball -> R.color.color_ff122787
            GameType.Bumper -> R.color.color_ffe4b45e
            GameType.Dominoes -> R.color.color_ff791287
            GameType.Baloot -> R.color.color_ff390a7d
            GameType.Jackaroo -> R.color.color_ff7d2e0a
            GameType.UMO -> R.color.color_ff7d0a18
            else -> R.color.color_ff3ac5df
        }
        binding.createSoloText.setTextOutLineColor(gameTextOutlineColorId)

        val layoutManager = LinearLayoutManager(this)
        val usersRecyclerView = binding.usersRecyclerView
        with(usersRecyclerView) {
            this.layoutManager = layoutManager
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // The adapter gets the user count, the list and the group flag, which it can use to
            // arrange players for team games.
            adapter = MatchedPlayersAdapter(sudLaunchInfo.users.size, sudLaunchInfo.users, SUDGameDataManager.isGroupGame(sudLaunchInfo.gameType))
            setHasFixedSize(true)
        }
        val countDownBgResId = when (sudLaunchInfo.gameType) {
            GameType.Ball -> R.drawable.ic_lorrador_game_ball_matched_count_down_bg
            GameType.Bumper -> R.drawable.ic_lorrador_game_bumper_matched_count_down_bg
            GameType.Dominoes -> R.drawable.ic_lorrador_game_dominoes_matched_count_down_bg
            GameType.Baloot -> R.drawable.ic_lorrador_game_baloot_matched_count_down_bg
            GameType.Jackaroo -> R.drawable.ic_lorrador_game_jackaroo_matched_count_down_bg
            GameType.UMO -> R.drawable.ic_lorrador_game_umo_matched_count_down_bg
            else -> 0
        }
        with(binding.victoryBoundsView) {
            setContentBackground(countDownBgResId)
            // The win amount and the stake are shown, with a null on either side shown as 0.
            updateScores(sudLaunchInfo.winGold ?: defaultGold, sudLaunchInfo.gold ?: defaultGold)
            // When the countdown ends, the presenter checks the play state. Its answer comes back
            // through onCheckLorradorGamePlayingResult.
            startCountDown(this@LorradorMiniGameMatchedActivity, countdownSeconds, { }, {
                LogUtil.e(this@LorradorMiniGameMatchedActivity.TAG, "start countdown finish, should check user game state.")
                mvpPresenter.lorradorGamePlayingCheck()
            })
        }
    }

    override fun blackStatusBar(): Boolean = false

    /**
     * The game data is stored before navigation so the details screen can read it, and the same
     * play info also travels as the "SUDStartInfo" extra. finish then takes this screen off the
     * back stack.
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        SUDGameDataManager.putSUDGameData(SUDGameData.init(sudGamePlayInfo))
        ARouter.getInstance().build("/lorrador/game/activity/details/mini")
                .withParcelable("SUDStartInfo", sudGamePlayInfo)
                .navigation()
        finish()
    }
}
