package com.caltevex.activity.create

import android.content.Intent
import android.view.View
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 48: creating a private Dominoes room makes the player its master and opens the lobby. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameCreateRoomActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun createMakesAPrivateRoomAndOpensTheLobby() {
        val me = session.login()
        // The games tab has cached the game list.
        SUDGameDataManager.setLorradorGameList(listOf(SUDGameInfo(GameType.Ludo, "Ludo"), SUDGameInfo(GameType.Dominoes, "Dominoes")))
        val intent = Intent(session.app, LorradorGameCreateRoomActivity::class.java).putExtra("selectGameType", GameType.Dominoes)
        val activity = Robolectric.buildActivity(LorradorGameCreateRoomActivity::class.java, intent).setup().get()
        // The Dominoes tab's page (ViewPager2 tags its pages' fragments "f" + position).
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("f1")?.isResumed == true })
        activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.lorrador_create_start_text_view).performClick()

        assertTrue(waitFor { activity.isFinishing })
        val game = session.server.state.games.values.single { me.uid in it.players }
        assertEquals(listOf(1003, 2, me.uid.toInt()), listOf(game.gameType, game.modeType, game.master.toInt()))
        assertEquals(LorradorGamePrepareActivity::class.java.name, shadowOf(session.app).nextStartedActivity?.component?.className)
        assertEquals(game.id.toString(), SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.lookRoomId)
    }
}
