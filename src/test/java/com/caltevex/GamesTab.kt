package com.caltevex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.android.open
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.picture
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.fragment.LorradorGameBoxFragment
import com.elronor.wego_main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Where the games' job tests start: the app opened from its launcher after the login (the splash
 * follows to home) and the Games tab tapped. Each screen the app starts next opens as the platform
 * opens it: the screens that finished are destroyed first, their windows (and the dialogs in them) with them.
 */
class GamesTab(private val session: BackendSession) {
    private val screens = mutableListOf<ActivityController<out Activity>>()
    val home: MainActivity
    val hub: LorradorGameBoxFragment

    init {
        home = session.open(MainActivity::class.java)
        home.findViewById<ViewGroup>(R.id.main_tab_view).getChildAt(1).performClick()
        waitFor { (home.supportFragmentManager.findFragmentByTag("/lorrador/game/fragment/home") as LorradorGameBoxFragment?)?.isVisible == true }
        hub = home.supportFragmentManager.findFragmentByTag("/lorrador/game/fragment/home") as LorradorGameBoxFragment
    }

    /** The next screen of this app the app starts (10 s at most), opened. */
    fun <T : Activity> next(): T {
        var intent: Intent? = null
        check(waitFor(15) { shadowOf(session.app).nextStartedActivity?.takeIf { it.component?.packageName == session.app.packageName }.also { intent = it } != null }) { "no screen opened" }
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup()
        closeFinished()
        screens += screen
        @Suppress("UNCHECKED_CAST") return screen.get() as T
    }

    /** The hub's game card at [position] tapped once the hub lists the games: the game's screen. */
    fun <T : Activity> game(position: Int): T {
        val grid = hub.requireView().findViewById<RecyclerView>(R.id.lorrador_game_list_rv)
        check(waitFor { grid.adapter?.itemCount == 6 }) { "no games listed" }
        grid.tap(position)
        return next()
    }

    /** New users with [gold] and their pictures match into [game] (its type, players, mode, props and bet) until it is full. */
    fun fill(game: Game, gold: Long = 0) = repeat(game.vsPeople - game.players.size) {
        session.callAs(session.server.state.newUser().also { it.gold = gold; it.avatar = session.server.picture("avatar", it.uid) }, "/sud/game/match/v2/addToMatch", "gameType" to game.gameType.toString(),
            "vsMode" to game.vsPeople.toString(), "mode" to game.mode?.toString().orEmpty(), "item" to game.item?.toString().orEmpty(), "goldType" to game.goldType?.toString().orEmpty())
    }

    /** Destroys the screens that finished, as the platform does. */
    fun closeFinished() {
        screens.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
        screens.removeAll { it.get().isDestroyed }
    }

    /** A private room of the create screen's first game (Ludo) made from the hub's create icon: its lobby. */
    fun lobby(): LorradorGamePrepareActivity {
        hub.requireView().findViewById<View>(R.id.lorrador_create_room_image_view).performClick()
        val create = next<LorradorGameCreateRoomActivity>()
        check(waitFor { create.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true })
        create.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.lorrador_create_start_text_view).also { check(it.isShown) }.performClick()
        return next()
    }

    companion object {
        /** Taps the item at [position] of the list (or its view [id]) once the list has laid it out. */
        fun RecyclerView.tap(position: Int, id: Int = 0) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
            val item = findViewHolderForAdapterPosition(position)!!.itemView
            (if (id == 0) item else item.findViewById(id)).performClick()
        }
    }
}
