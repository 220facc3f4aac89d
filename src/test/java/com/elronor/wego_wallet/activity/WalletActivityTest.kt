package com.elronor.wego_wallet.activity

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_wallet.banner.ProxyBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 94 and 96: the wallet screen shows the balance and the recharge agents' banners. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @get:Rule val session = BackendSession()

    /** Job 94: opening the wallet fetches the purse and the coins tab shows the gold balance. */
    @Test
    fun walletShowsTheGoldBalance() {
        session.login { gold = 750 }
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.coins_count_text_view)?.text?.toString() == "750" })
    }

    /** Job 96: the coins tab shows a banner for each recharge agent and hides it when there is none. */
    @Test
    fun coinsTabShowsTheRechargeAgents() {
        session.login()
        val agent = session.server.state.newUser()
        agent.nick = "Agent Sam"
        session.server.state.rechargeAgents += agent.uid
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<ProxyBannerView>(R.id.banner_view)?.data?.isNotEmpty() == true })
        val banner = activity.findViewById<ProxyBannerView>(R.id.banner_view)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(listOf("Agent Sam"), banner.data.map { it.bannerName })

        session.server.state.rechargeAgents.clear()
        val empty = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { empty.findViewById<View>(R.id.banner_view)?.visibility == View.GONE })
    }
}
