package com.caltevex.activity.ball

import android.Manifest
import android.content.Intent
import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: a ball game's entertainment quick match waits for a second player; once one matches too, the matched screen opens. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameBallCreateActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun entertainmentMatchOpensTheMatchedScreen() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = Intent(session.app, LorradorGameBallCreateActivity::class.java).putExtra("SUDGameInfo", SUDGameInfo(GameType.Ball, mgId = "1004"))
        val activity = Robolectric.buildActivity(LorradorGameBallCreateActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.lorrador_game_entertainment_background_image_view).performClick()
        lateinit var start: View
        assertTrue(waitFor { activity.window.decorView.findViewById<View>(R.id.lorrador_game_start_matching_confirm_text_view)?.also { start = it } != null })
        start.performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        assertEquals(listOf(GameType.Ball.value, 0), listOf(game.gameType, game.state))

        session.callAs(session.server.state.newUser(), "/sud/game/match/v2/addToMatch", "gameType" to game.gameType.toString(), "vsMode" to game.vsPeople.toString(), "mode" to game.mode.toString())
        assertEquals(LorradorMiniGameMatchedActivity::class.java.name, nextStarted(session.app)?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
