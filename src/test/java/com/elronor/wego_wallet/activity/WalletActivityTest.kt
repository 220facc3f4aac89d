/*
 * Drives the wallet screen against the session's backend. Each test logs in with set balances,
 * opens the wallet by tapping the Me tab's coin area, acts through the views, and then checks both
 * the screen and the user record whose balances the server changes. wallet() bundles login and
 * opening. row() waits until a list position is bound before returning it. The tests cover the
 * balances, a Play purchase, agent banners, gold and W-coin exchanges, an over-long amount typed
 * in, and the bills screens.
 */
package com.elronor.wego_wallet.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClientImpl
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.tapText
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.calvenor.standin.backend.Bill
import com.calvenor.standin.backend.User
import com.elronor.wego_core.wallet.bean.CustomRechargeInfoModel
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_wallet.banner.ProxyBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The wallet, opened from the Me tab's coin balance. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @get:Rule val session = BackendSession()

    /**
     * The block sets the user's starting fields before login; reads of the returned user's gold
     * and silver later reflect server-side changes.
     */
    private fun wallet(profile: User.() -> Unit): Pair<User, Activity> {
        val me = session.login(profile)
        return me to session.tapOpen(session.meTab(), R.id.iv_gold_bg)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView has no holder for a position until it has laid that row out, so waiting
        // first lets the non-null assertion below hold.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The wallet fetches the purse and shows the gold and the W-coin balances. */
    @Test
    fun walletShowsTheBalances() {
        val (_, wallet) = wallet { gold = 750; silver = 3200 }
        // 750 gold shows in the coin count and 3200 silver in the games count, so silver is the
        // W-coin balance.
        assertTrue(waitFor { wallet.findViewById<TextView>(R.id.coins_count_text_view)?.text?.toString() == "750" })
        assertEquals("3200", wallet.findViewById<TextView>(R.id.games_count_text_view).text.toString())
    }

    /** A coin product, its price on its button, tapped goes to Play: unpaid it is cancelled and credits nothing; paid, the order is checked and the coins credited. */
    @Test
    fun paidProductCreditsTheCoins() {
        // Play services are set up before the wallet opens, ahead of the purchase taps.
        BackendSession.installPlayServices(session.app)
        val (me, wallet) = wallet { gold = 100 }
        val list = wallet.findViewById<RecyclerView>(R.id.rv_recharge_list)
        val price = { i: Int -> row(list, i).findViewById<View>(R.id.recharge_price_text_view) }
        // The first two rows' price labels, read in position order.
        assertEquals(listOf("$0.99", "$4.99"), (0..1).map { (price(it) as TextView).text.toString() })

        price(1).performClick()
        // The tap creates an order on the server even though the purchase then ends unpaid.
        assertTrue(waitFor { session.server.state.orders.isNotEmpty() })
        assertTrue(waitFor { wallet.getString(R.string.pay_cancel) in texts(ShadowToast.getLatestToast()?.view) })
        // The cancelled purchase leaves gold at its starting 100.
        assertEquals(100L, me.gold)

        // Marks the next purchase of product "32" as paid, so the second tap on row 1 completes.
        BillingClientImpl.payNextPurchaseOf("32")
        // The condition never holds, so this waits out its whole one-unit timeout and lets the
        // cancelled flow settle before the next tap.
        waitFor(1) { false }
        price(1).performClick()
        // 100 starting gold becomes 400, so the paid product credits 300 coins.
        assertTrue(waitFor { me.gold == 400L })
        assertTrue(waitFor { wallet.findViewById<TextView>(R.id.coins_count_text_view).text.toString() == "400" })
    }

    /** The coins tab shows a banner page, with its picture, for each recharge agent; a tap opens a chat with that agent. */
    @Test
    fun agentBannerOpensAChatWithTheAgent() {
        session.login()
        // Two new users, made recharge agents in this order.
        val agents = listOf("Agent Sam", "Agent Ann").map { nick -> session.server.state.newUser().also { it.nick = nick } }
        agents.forEach { session.server.state.rechargeAgents += it.uid }
        val wallet = session.tapOpen(session.meTab(), R.id.iv_gold_bg)
        val banner = wallet.findViewById<ProxyBannerView>(R.id.banner_view)
        // One banner entry per agent.
        assertTrue(waitFor { banner.data.size == 2 })
        assertEquals(View.VISIBLE, banner.visibility)
        // The visible page shows banner picture 0, the first agent's.
        assertTrue(waitFor { pictureShown(shown(wallet, R.id.banner_image_view) as android.widget.ImageView) == session.server.picture("banner", 0) })
        // The tap is made on the picture's parent view.
        val chat = session.tapOpen(shown(wallet, R.id.banner_image_view).parent as View)
        assertTrue(chat is PrivacyChatSessionActivity)
        // The chat's session id is the first agent's uid, matching the page tapped.
        assertEquals(agents[0].uid.toString(), chat.intent.getStringExtra("sessionId"))
    }

    /** W-coins buy gold on the coins tab (refused once they run short), and gold buys W-coins on the game-currency tab. */
    @Test
    fun exchangesTradeGoldAndWCoins() {
        val (me, wallet) = wallet { gold = 150; silver = 1000 }
        assertTrue(waitFor { wallet.findViewById<TextView>(R.id.coins_count_text_view)?.text?.toString() == "150" })
        // Opens the W-coin exchange list, taps the first offer's exchange button and confirms.
        fun wcoinsForGold() {
            wallet.findViewById<View>(R.id.wcoins_change_text_view).performClick()
            row(shown(wallet, R.id.recycler_view) as RecyclerView, 0).findViewById<View>(R.id.tv_exchange).performClick()
            shown(wallet, R.id.tv_confirm).performClick()
        }
        wcoinsForGold()
        // The first exchange takes all 1000 W-coins and adds 100 gold: 150 becomes 250.
        assertTrue(waitFor { me.gold == 250L && me.silver == 0L })
        // Lets time pass before the second exchange.
        waitFor(1) { false }
        wcoinsForGold()
        // With silver at 0 the same offer is refused with the not-enough message, and gold stays
        // at 250.
        assertTrue(waitFor { texts(wallet.window.decorView).contains(wallet.getString(R.string.wallet_exchange_wcoins_balance_not_enough)) })
        assertEquals(250L, me.gold)
        // Dismisses the message before switching tabs.
        shown(wallet, R.id.confirm_text_view).performClick()

        tapText(wallet.findViewById(R.id.magic_indicator), wallet.getString(R.string.wallet_game_currency))
        val pages = wallet.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // The game-currency tab is page 1 of the pager.
        assertTrue(waitFor { pages.currentItem == 1 })
        // The coins tab also has an rv_recharge_list, so this list is found through the parent of
        // the visible games count.
        val gamesList = (shown(wallet, R.id.games_count_text_view).parent as ViewGroup).findViewById<RecyclerView>(R.id.rv_recharge_list)
        row(gamesList, 0).findViewById<View>(R.id.recharge_price_text_view).performClick()
        // the tip asks to confirm 100 gold coins for 1000 W-coins
        assertTrue(waitFor { (shown(wallet, R.id.tv_exchange_to) as TextView).text.toString() == "1000" })
        shown(wallet, R.id.tv_confirm).performClick()
        // 250 gold minus 100 leaves 150, and silver rises from 0 to 1000, the reverse of the first
        // exchange.
        assertTrue(waitFor { me.gold == 150L && me.silver == 1000L })
    }

    /** A gold amount too long for any number, typed into the game-currency tab's own-amount row, is cut to the most that can be exchanged. */
    @Test
    fun aTooLongGoldAmountIsCutToTheMaximum() {
        val (_, wallet) = wallet { gold = 150 }
        tapText(wallet.findViewById(R.id.magic_indicator), wallet.getString(R.string.wallet_game_currency))
        val input = shown(wallet, R.id.gold_input_edit_text) as TextView
        // Twenty digits exceed the range of a Long, whose largest value has 19 digits.
        input.text = "99999999999999999999"
        // The field ends up holding the maximum constant as text.
        assertEquals(CustomRechargeInfoModel.CUSTOM_EXCHANGE_MAX_VALUE.toString(), input.text.toString())
    }

    /** The bills screen's recharge record lists the user's recharges; its gift record lists a sent gift as gold spent, with the gift's picture. */
    @Test
    fun billsListTheUsersRecords() {
        val (me, wallet) = wallet { gold = 360 }
        val now = System.currentTimeMillis()
        // Two recharge bills: 60 one second before 300.
        session.server.state.addBill(Bill(me.uid, now - 1000, 3, "recharge", 60, 0))
        session.server.state.addBill(Bill(me.uid, now, 3, "recharge", 300, 0))
        // Sends gift 2 through the backend API so the gift record has an entry.
        session.callAs(me, "/chat/gift/send", "targetUid" to "${session.server.state.newUser().uid}", "giftId" to "2")
        val menus = session.tapOpen(wallet, R.id.coins_bills_details_text_view)
        val records = session.tapOpen(shown(menus, R.id.rechargeRecord))
        val list = records.findViewById<RecyclerView>(R.id.rv_base_list)
        val amounts = { (0..1).map { row(list, it).findViewById<TextView>(R.id.numberTextView).text.toString() } }
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        // Newest first: the 300 bill stamped now comes before the 60 one, each shown with one
        // decimal.
        assertEquals(listOf("300.0", "60.0"), amounts())

        val sent = session.tapOpen(shown(menus, R.id.giftRecord))
        // The sent gift is listed as -10.0, a spend of 10 gold; the helper returns the view that
        // shows that text.
        var row = withText({ sent.window.decorView }, "-10.0")!!
        // Climbs from the text view to the row that is a direct child of the list, so the row's
        // own image can be found.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The row's left image shows the picture of gift 2.
        assertTrue(waitFor { pictureShown(row.findViewById(R.id.leftImageView)) == session.server.picture("gift", 2) })
    }
}
