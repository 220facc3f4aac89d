package com.elronor.wego_component.pay

import android.os.Looper
import billing.PurchaseRecord
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 95: buy coins. The coins tab's PayPresenter orders, Play (stand-in, paid by this test) bills, checkOrder credits the coins. */
@RunWith(RobolectricTestRunner::class)
class PayPresenterTest {
    @get:Rule val session = BackendSession()

    @Test
    fun paidOrderIsCheckedAndCreditsTheCoins() {
        val me = session.login()

        var order: String? = null
        var checked: String? = null
        val presenter = PayPresenter<IPayMvpView>()
        presenter.attachMvpView(object : IPayMvpView {
            override fun toast(id: Int) {}
            override fun toast(info: String?) {}
            override fun dismissDialog() {}
            override fun finish() {}
            override fun generateOrderResultSuccess(payOrderId: String?, orderNumber: String?, productId: String) {
                order = orderNumber
            }
            override fun checkOrderResultSuccess(orderInfo: PurchaseRecord, msg: String?) {
                checked = "paid"
            }
            override fun checkOrderResultFail(orderInfo: PurchaseRecord, msg: String?) {
                checked = "refused"
            }
        })
        presenter.generateOrder("32")
        assertTrue(waitFor { order != null })

        var bought: Purchase? = null
        val client = BillingClient.newBuilder(session.app)
            .setListener { _, purchases -> bought = purchases?.firstOrNull() }.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        BillingClientImpl.payNextPurchaseOf("32")
        client.launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(SkuDetails("{\"productId\":\"32\"}")).build())
        assertTrue(waitFor { bought != null })

        presenter.checkOrder(order!!, PurchaseRecord(bought!!))
        assertTrue(waitFor { checked != null })
        assertEquals("paid", checked)
        assertEquals(300L, me.gold)
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(bought!!.purchaseToken).build()) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
