package com.elronor.wego_wallet.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_wallet.banner.ProxyBannerView
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 94 and 96: the wallet screen shows the balance and the recharge agents' banners. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    private lateinit var server: BackendServer
    private lateinit var me: User

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        ARouterInitializer().onCreate(app)
        CoreLifecycleCallbacks().onCreate(app)
        me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret8")
        server.state.accounts["phone:60880"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60880", "secret8", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
    }

    @After
    fun tearDown() {
        CoreManager.getCore(IAuthCore::class.java).logout()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** Job 94: opening the wallet fetches the purse and the coins tab shows the gold balance. */
    @Test
    fun walletShowsTheGoldBalance() {
        me.gold = 750
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.coins_count_text_view)?.text?.toString() == "750" })
    }

    /** Job 96: the coins tab shows a banner for each recharge agent and hides it when there is none. */
    @Test
    fun coinsTabShowsTheRechargeAgents() {
        val agent = server.state.newUser()
        agent.nick = "Agent Sam"
        server.state.rechargeAgents += agent.uid
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<ProxyBannerView>(R.id.banner_view)?.data?.isNotEmpty() == true })
        val banner = activity.findViewById<ProxyBannerView>(R.id.banner_view)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(listOf("Agent Sam"), banner.data.map { it.bannerName })

        server.state.rechargeAgents.clear()
        val empty = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(waitFor { empty.findViewById<View>(R.id.banner_view)?.visibility == View.GONE })
    }
}
