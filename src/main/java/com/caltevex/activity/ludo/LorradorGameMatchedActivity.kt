/*
 * Shows the matched-players screen for a Ludo game, filling its label, artwork and player list
 * from the SUDPrepareInfo injected under "SUDLaunchInfo". A 10-second countdown runs, and when it
 * ends the presenter is asked to check the game state. A TYPE_SUD_GAME_START event calls
 * onCheckLorradorGamePlayingResult, which stores the game data, opens the mini details screen and
 * finishes this one. In parallel, relationship info is requested for every matched uid and pushed
 * into the list adapter as a partial update.
 */
package com.caltevex.activity.ludo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.caltevex.adapter.MatchedPlayersAdapter
import lorrador.binding.ActivityLorradorGameMatchedBinding
import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/matched")
class LorradorGameMatchedActivity :
    Hilt_LorradorGameMatchedActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView {

    @Autowired(name = "SUDLaunchInfo")
    lateinit var _sudLaunchInfo: SUDPrepareInfo

    lateinit var _binding: ActivityLorradorGameMatchedBinding

    /**
     * Reads the lateinit _binding, so onBindView must have assigned it before any access.
     */
    private val binding: ActivityLorradorGameMatchedBinding
        get() = _binding

    val sudLaunchInfo: SUDPrepareInfo
        get() = _sudLaunchInfo

    // 匹配成功后的倒计时秒数
    private val countDownSeconds: Int = 10

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Acts only on TYPE_SUD_GAME_START events that carry a non-null play info; other types and
        // a null info are ignored.
        receiveEvent<SUDStateEvent> { event ->
            when (event.type) {
                "TYPE_SUD_GAME_START" -> {
                    event.sudGamePlayInfo?.also { sudGamePlayInfo ->
                        onCheckLorradorGamePlayingResult(sudGamePlayInfo)
                    }
                }

                else -> {
                    // ignored
                }
            }
        }

        // The callback body is empty, so a back press is consumed and the user stays on this
        // screen.
        doOnBackPressed {
            // 禁止返回,在匹配页面
        }

        // Solo mode picks the two-player label, otherwise the four-player label; the image below
        // follows the same choice with the 1v1 or 2v2 drawable.
        binding.createSoloTextView.text = getString(
            if (sudLaunchInfo.isSoloMode) {
                R.string.lorrador_game_home_2_players
            } else {
                R.string.lorrador_game_home_4_players
            }
        )

        binding.matchPlayerImageView.setBackgroundResource(
            if (sudLaunchInfo.isSoloMode) {
                com.calvenor.android.R.drawable.ic_lorrador_game_ludo_matched_1v1
            } else {
                com.calvenor.android.R.drawable.ic_lorrador_game_ludo_matched_2v2
            }
        )

        // Disabling change animations makes the relationship payload update rebind rows in place;
        // the adapter receives the user count, the user list and whether this is a group game.
        binding.matchUsersRecyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            (it.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            it.adapter = MatchedPlayersAdapter(
                sudLaunchInfo.users.size,
                sudLaunchInfo.users,
                SUDGameDataManager.isGroupGame()
            )
            it.setHasFixedSize(true)
        }

        binding.gameVictoryBoundsView.also {
            it.setContentBackground(com.calvenor.android.R.drawable.ic_lorrador_game_ludo_matched_count_down_bg)
            // A null winGold shows 0 and a null gold falls back to defaultGold, so winGold 50 with
            // no gold shows 50 and 0.
            it.updateScores(
                sudLaunchInfo.winGold?.toInt() ?: 0,
                sudLaunchInfo.gold?.toInt() ?: defaultGold
            )

            // 开始倒计时，倒计时结束后检测游戏情况
            it.startCountDown(
                this,
                countDownSeconds,
                { _ -> },
                {
                    LogUtil.e(TAG, "start countdown finish, should check user game state.")
                    // Runs once the countdown reaches its end; the per-second tick callback above
                    // does nothing.
                    mvpPresenter.lorradorGamePlayingCheck()
                })
        }

        // Every matched uid is sent. The result arrives in onLorradorGameGetTopRelationshipResult.
        mvpPresenter.requestTopRelationship(sudLaunchInfo.users.map { it.uid.toLong() })
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityLorradorGameMatchedBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Game data is stored before navigation starts, and finish removes this screen so the user
     * does not come back to it.
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        // store game data
        SUDGameDataManager.putSUDGameData(SUDGameData.init(sudGamePlayInfo))

        // start game
        ARouter
            .getInstance()
            .build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()

        finish()
    }

    override fun onLorradorGameGetTopRelationshipResult(relationshipInfo: RelationshipInfo?) {
        // A null result leaves the list unchanged.
        relationshipInfo ?: return
        val recyclerView = binding.matchUsersRecyclerView
        (recyclerView.adapter as? MatchedPlayersAdapter)?.also {
            it.relationshipInfo = relationshipInfo
            // Only the first playerCount / 2 rows are rebound with the PAYLOAD_RELATIONSHIP
            // payload: with 4 players rows 0 and 1, with 2 players row 0 only, and with 1 player
            // none, since 1 / 2 is 0.
            it.notifyItemRangeChanged(
                0,
                it.playerCount / 2,
                "PAYLOAD_RELATIONSHIP"
            )
        }
    }

    companion object {
        // fallback when the launch info carries no gold amount
        @JvmField
        val defaultGold: Int = 0
    }
}
