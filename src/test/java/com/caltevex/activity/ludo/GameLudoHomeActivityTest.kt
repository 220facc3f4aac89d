package com.caltevex.activity.ludo

import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.drake.channel.sendEvent
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.event.WalletEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 45: the Ludo home shows the wallet's balances and its battle shortcut opens the quick match in battle mode. */
@RunWith(RobolectricTestRunner::class)
class GameLudoHomeActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun showsBalancesAndOpensBattleMatch() {
        // No backend answers: the balances shown are the wallet event's.
        session.server.stop()
        val activity = Robolectric.buildActivity(GameLudoHomeActivity::class.java).setup().get()
        sendEvent(WalletEvent.init(WalletInfo(0.0, 0, 0.0, 800.0, 30.0, false, 0, null, 1, null)), null)
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.lorrador_gold_text_view).text.toString() == "800" })
        assertEquals("30", activity.findViewById<TextView>(R.id.lorrador_silver_text_view).text.toString())

        activity.findViewById<android.view.View>(R.id.lorrador_game_battle_image_view).performClick()
        val next = shadowOf(session.app).nextStartedActivity
        assertEquals(GameLudoRaceCreateActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("isBattleMode", false))
    }
}
