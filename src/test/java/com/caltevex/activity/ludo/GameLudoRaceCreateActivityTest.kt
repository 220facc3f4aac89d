package com.caltevex.activity.ludo

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.User
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.adapter.LorradorGoldAdapter
import com.caltevex.adapter.MatchedPlayersAdapter
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameLudoRaceCreateActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * A battle match from Ludo's home with props off and the second bet: a bet list the server
     * no longer has is refused (10642) and shown anew; then the chosen bet is staked, a friend matches,
     * the matched screen shows their relationship and each one's picture with their nick under it, in their own seat, and leads into the game, which the matching countdown leaves alone.
     */
    @Test
    fun aBattleMatchStakesTheChosenBetAndLeadsIntoTheGame() {
        val before = SUDGameDataManager.requireBetsByGameType(GameType.Ludo)
        try {
            val me = session.login { gold = 6000; avatar = session.server.picture("avatar", 1) }
            shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val tab = GamesTab(session)
            tab.game<GameLudoHomeActivity>(0).findViewById<View>(R.id.lorrador_game_battle_image_view).performClick()
            val race = tab.next<GameLudoRaceCreateActivity>()
            val bets = race.findViewById<RecyclerView>(R.id.lorrador_game_coins_rv_list)
            session.server.state.gameGolds[GameType.Ludo.value] = listOf(obj("code" to 5, "type" to 1, "name" to "1000"), obj("code" to 6, "type" to 1, "name" to "3000"))
            bets.tap(1)
            shown(race, R.id.lorrador_create_start_text_view).performClick()
            assertTrue(waitFor { (bets.adapter as LorradorGoldAdapter).sudGameGolds.size == 2 })
            assertEquals(listOf("1000", "3000"), (bets.adapter as LorradorGoldAdapter).sudGameGolds.map { (it as GameGold).name })
            assertEquals(6000L, me.gold)

            shown(race, R.id.lorrador_create_magic_used_text_view).performClick()
            bets.tap(1)
            shown(race, R.id.lorrador_create_start_text_view).performClick()
            shown(race, R.id.lorrador_game_matching_count_down_text_view)
            assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
            val game = session.server.state.games.values.single { me.uid in it.players }
            assertEquals(listOf<Any?>(1001, 3000L, 2, 0), listOf(game.gameType, game.gold, game.vsPeople, game.item))
            assertEquals(3000L, me.gold)

            // A friend the user has given gifts to: the matched screen shows their relationship.
            val friend = session.server.state.newUser().apply { gold = 3000; avatar = session.server.picture("avatar", 2) }
            session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), me.uid, friend.uid, 0, 1, 1, 100)
            session.callAs(friend, "/sud/game/match/v2/addToMatch", "gameType" to "1001", "vsMode" to "2", "mode" to game.mode.toString(), "goldType" to "6", "item" to "0")
            val matched = tab.next<LorradorGameMatchedActivity>()
            val players = matched.findViewById<RecyclerView>(R.id.lorrador_match_users_recycler_view).adapter as MatchedPlayersAdapter
            assertTrue(waitFor { players.relationshipInfo?.recDto?.uid == friend.uid })
            assertSeated(matched.findViewById(R.id.lorrador_match_users_recycler_view), listOf(me, friend))
            tab.next<LorradorGameMiniDetailsActivity>()
            // The matching dialog went with its screen: its countdown cancels no match.
            waitFor(8) { false }
            assertEquals(1, game.state)
            assertTrue(me.uid in game.players)
        } finally {
            // The app keeps its bet lists for the JVM: the next tests start from the defaults.
            SUDGameDataManager.refreshGameGold(GameType.Ludo, before)
        }
    }
}

/** The matched screen's [users], two a row, all on screen: each one's picture with their nick under it, both in the user's own half of the row. */
internal fun assertSeated(list: RecyclerView, users: List<User>) = users.forEachIndexed { i, user ->
    val row = list.findViewHolderForAdapterPosition(i / 2)!!.itemView
    val left = i % 2 == 0
    val avatar = row.findViewById<ImageView>(if (left) R.id.lorrador_match_avatar_image_view else R.id.lorrador_match_right_avatar_image_view)
    val nick = row.findViewById<TextView>(if (left) R.id.lorrador_match_nick_text_view else R.id.lorrador_match_right_nick_text_view)
    assertTrue(waitFor { pictureShown(avatar) == user.avatar && nick.text.toString() == user.nick })
    val half = if (left) 0..row.width / 2 else row.width / 2..row.width
    assertTrue(avatar.isShown && nick.isShown && avatar.width > 0 && nick.width > 0 && nick.top >= avatar.bottom && row.bottom <= list.height)
    assertTrue(listOf(avatar.left, avatar.right, nick.left, nick.right).all { it in half })
}
