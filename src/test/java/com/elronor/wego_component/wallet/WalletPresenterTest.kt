package com.elronor.wego_component.wallet

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.Bill
import com.calvenor.standin.backend.User
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 95, 97 and 98: the coins tab's product list, the coin exchange and the bill list, through WalletPresenter and RechargeModel. */
@RunWith(RobolectricTestRunner::class)
class WalletPresenterTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User
    private var products: List<RechargeInfoModel>? = null
    private var exchanged: List<ExchangeCoinModel>? = null
    private var notEnough = false
    private var bills: List<BillDetail>? = null
    private val presenter = WalletPresenter()

    @Before
    fun setUp() {
        me = session.login()
        presenter.attachMvpView(object : IWalletMvpView {
            override fun toast(id: Int) {}
            override fun toast(info: String?) {}
            override fun dismissDialog() {}
            override fun finish() {}
            override fun onGetRechargeListResult(list: List<RechargeInfoModel>?) {
                products = list
            }
            override fun onGold2WCoinsResult(list: List<ExchangeCoinModel>?) {
                exchanged = list
            }
            override fun onGold2WCoinsBalanceNotEnoughResult() {
                notEnough = true
            }
            override fun onGetWalletBillListResult(list: List<BillDetail>?) {
                bills = list
            }
        })
    }

    /** Job 95: the coins tab lists the products on sale. */
    @Test
    fun rechargeListShowsTheProductsOnSale() {
        presenter.getRechargeList("0")
        assertTrue(waitFor { products != null })
        assertEquals(listOf("31", "32", "33"), products!!.map { it.chargeProdId })
        assertEquals(300, products!![1].giftGoldNum)
    }

    /** Job 97: an exchange spends the diamonds, or says they are short. */
    @Test
    fun exchangeSpendsTheBalanceOrSaysItIsShort() {
        presenter.goldExchangeWCoins("31")
        assertTrue(waitFor { notEnough })

        me.diamond = 100
        presenter.goldExchangeWCoins("31")
        assertTrue(waitFor { exchanged != null })
        assertEquals(60, exchanged!![0].goldNum)
        assertEquals(40, exchanged!![0].diamondNum)
    }

    /** Job 98: the bill list holds the user's own records only. */
    @Test
    fun billListShowsTheUsersOwnRecords() {
        val now = System.currentTimeMillis()
        session.server.state.addBill(Bill(me.uid, now, 3, "recharge", 60, 0))
        session.server.state.addBill(Bill(session.server.state.newUser().uid, now, 3, "recharge", 300, 0))
        presenter.getBillRecord("0", 1, now)
        assertTrue(waitFor { bills != null })
        assertEquals(listOf(60.0), bills!!.map { it.goldNum })
        assertEquals(now, bills!![0].date)
    }
}
