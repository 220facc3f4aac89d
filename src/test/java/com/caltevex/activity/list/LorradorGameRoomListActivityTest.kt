/*
 * Tests the hub's room list and the room search. It creates a full Ball game, a full Bumper game
 * and a one-player Dominoes request, and expects the list to show the two full games. It then ends
 * the Bumper game by having one player escape before the tap, so watching it is refused and the
 * list reloads without it. Watching the Ball game opens the game screen as a watcher, and the
 * search finds that game by id but shows the empty text for an unknown id. A second test seeds ten
 * remembered search words and searches one of them.
 */
package com.caltevex.activity.list

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.activity.search.LorradorGameSearchActivity
import com.caltevex.adapter.LorradorGameRoomAdapter
import com.elronor.wego_core.kit.SpUtils
import com.elronor.wego_core.lorrador.bean.GameType
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorradorGameRoomListActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * The hub's room list shows the games being played; a tapped game's card lets the user
     * watch it, a game that ended since the list came is refused with the app's tip; the search finds
     * a game by its room id and shows its empty text for an id no game has.
     */
    @Test
    fun theListAndTheSearchLeadToAGameToWatch() {
        val me = session.login()
        // Four new users, destructured so each game's players can be named.
        val (ann, bob, cat, dan) = List(4) { session.server.state.newUser() }
        // With vsMode 2, the second player's request fills the game.
        val ball = arrayOf("gameType" to GameType.Ball.value.toString(), "vsMode" to "2")
        session.callAs(ann, "/sud/game/match/v2/addToMatch", *ball)
        session.callAs(bob, "/sud/game/match/v2/addToMatch", *ball)
        val game = session.server.state.games.values.single { ann.uid in it.players }
        val bumper = arrayOf("gameType" to GameType.Bumper.value.toString(), "vsMode" to "2")
        session.callAs(cat, "/sud/game/match/v2/addToMatch", *bumper)
        session.callAs(dan, "/sud/game/match/v2/addToMatch", *bumper)
        val ended = session.server.state.games.values.single { cat.uid in it.players }
        // A single request for a two-player Dominoes game leaves it waiting, and the list is
        // expected not to show it.
        val waiting = session.server.state.newUser().also { session.callAs(it, "/sud/game/match/v2/addToMatch", "gameType" to GameType.Dominoes.value.toString(), "vsMode" to "2") }
        val tab = GamesTab(session)
        tab.hub.requireView().findViewById<View>(R.id.lorrador_room_list_image_view).performClick()
        val list = tab.next<LorradorGameRoomListActivity>()
        // Returns null until the first page's fragment, its list and its adapter exist; otherwise
        // it returns the listed room ids in order.
        fun listed() = (list.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.lorrador_game_room_rv_list)?.adapter as LorradorGameRoomAdapter?)?.data?.map { it.lookRoomId }
        // The ids are compared as a set, so the order the backend lists them in does not matter.
        assertTrue(waitFor { listed()?.toSet() == setOf(game.id.toString(), ended.id.toString()) })
        val rooms = list.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.lorrador_game_room_rv_list)

        // Cat leaves, Dan wins: the game is over when the user taps it, and the list comes again without it.
        session.callAs(cat, "/sud/game/escape", "lookRoomId" to ended.id.toString())
        // The ended game's position is looked up in the current list, and its card's background
        // image is the part tapped.
        rooms.tap(listed()!!.indexOf(ended.id.toString()), R.id.lorrador_game_background_image_view)
        shown(list, R.id.lorrador_game_exit_confirm_text_view).performClick()
        assertTrue(waitFor { lastToast() == list.getString(com.elronor.wego_core.R.string.lorrador_settle_visitor_over_tips) })
        // A refused watch must not add the user to the ended game's watchers.
        assertTrue(me.uid !in ended.watchers)
        // The list reloads with only the Ball game left.
        assertTrue(waitFor { listed() == listOf(game.id.toString()) })

        // Position 0 now holds the Ball game.
        rooms.tap(0, R.id.lorrador_game_background_image_view)
        shown(list, R.id.lorrador_game_exit_confirm_text_view).performClick()
        val watching = tab.next<LorradorGameMiniDetailsActivity>()
        assertTrue(watching.getSudGamePlayInfo().isLookingGame)
        assertTrue(me.uid in game.watchers)
        // None of the steps above may have moved the one-player Dominoes game to state 1.
        assertTrue(session.server.state.games.values.none { waiting.uid in it.players && it.state == 1 })

        list.findViewById<View>(R.id.live_search_room_image_view).performClick()
        val search = tab.next<LorradorGameSearchActivity>()
        val found = search.findViewById<RecyclerView>(R.id.lorrador_game_search_rv_list)
        search.findViewById<EditText>(R.id.searchEditText).setText(game.id.toString())
        search.findViewById<View>(R.id.searchTextView).performClick()
        // Searching by the Ball game's id must list exactly that game.
        assertTrue(waitFor { (found.adapter as LorradorGameRoomAdapter).data.map { it.lookRoomId } == listOf(game.id.toString()) })
        search.findViewById<EditText>(R.id.searchEditText).setText("999999")
        search.findViewById<View>(R.id.searchTextView).performClick()
        // For an id no game has, the empty tip is looked for among the texts shown in the result
        // list.
        assertTrue(waitFor { search.getString(com.elronor.wego_core.R.string.lorrador_game_list_search_empty_tips) in texts(found) })
    }

    /** A search for a word already among the ten remembered ones keeps all ten, newest first. */
    @Test
    fun searchingARememberedWordKeepsAllTen() {
        session.login()
        // The ten words are "901" through "9010".
        val words = (1..10).map { "90$it" }
        // The history is stored as a JSON object whose keys are the words, each with an empty
        // value.
        SpUtils.put("lorradorGameSearchHistory", JSONObject(words.associateWith { "" }).toString())
        val tab = GamesTab(session)
        tab.hub.requireView().findViewById<View>(R.id.lorrador_room_list_image_view).performClick()
        tab.next<LorradorGameRoomListActivity>().findViewById<View>(R.id.live_search_room_image_view).performClick()
        val search = tab.next<LorradorGameSearchActivity>()
        // "905" is already among the ten remembered words.
        search.findViewById<EditText>(R.id.searchEditText).setText("905")
        search.findViewById<View>(R.id.searchTextView).performClick()
        // The expected order is the stored order reversed, 9010 down to 901, with 905 still in its
        // place and none of the ten dropped.
        assertTrue(waitFor { texts(search.findViewById(R.id.flow_search)) == words.reversed() })
    }
}
