/*
 * Runs a Google Play in-app purchase inside an MVP fragment, pairing billing callbacks with server
 * order calls made through the presenter. startGooglePlay checks Play services and queries in-app
 * purchases; onPurchasesUpdated pushes each returned purchase onto pendingCheckOrders, and only
 * when that stack is empty and a new order is wanted does it ask the presenter to generate an
 * order for rechargeItem. verifyNextPendingOrder pops one record at a time: verifyOrder sends
 * purchased ones to checkOrder, checkOrderResultSuccess posts a consume or acknowledge task, and
 * the finish or failure callbacks pop the next record, until the stack empties and the wait dialog
 * is dismissed. initiate must run first, because every billing step reads the lateinit
 * _billingManager.
 */
package com.elronor.wego_wallet.fragment

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingQueryTask
import app.billing2.BillingFlowListener
import app.billing2.BillingManager
import app.billing2.BillingManagerDelegate
import app.billing2.PurchaseTask
import app.shared.InstanceHolder
import billing.PurchaseRecord
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.elronor.wego_component.pay.IPayMvpView
import com.elronor.wego_component.pay.PayPresenter
import com.elronor.wego_component.util.DebounceUtil
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_framework.dialog.dismissWaitDialog
import java.lang.ref.WeakReference
import java.util.Stack
import kotlinx.coroutines.delay

abstract class BaseMvpBillingFragment<V : IPayMvpView, P : PayPresenter<V>> :
    BaseMvpFragment<V, P>(),
    IPayMvpView,
    BillingManagerDelegate,
    BillingFlowListener {

    private lateinit var _billingManager: BillingManager
    protected open val billingSource: String? = "1"
    var rechargeItem: RechargeInfoModel? = null
    /**
     * LIFO queue of purchases still awaiting the server check; the record added last is verified
     * first. It is filled by onPurchasesUpdated and addCheckErrorOrder and drained only by
     * verifyNextPendingOrder.
     */
    private val pendingCheckOrders = Stack<PurchaseRecord>()

    /**
     * Set just before generateOrder is called and cleared by either generate result callback, so a
     * second purchase update cannot start another order while one is outstanding.
     */
    private var orderGenerating = false
    override fun initiate() {
        // The activity is held weakly, which is why each later step that posts work to the
        // activity first checks that it has not been collected.
        _billingManager = BillingManager(WeakReference(requireActivity()), viewLifecycleOwner.lifecycle, this)

    }

    fun startGooglePlay() {
        LogUtil.i("BillingLoggerImpl", "startGooglePlay")
        val servicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        when (servicesAvailable) {

            ConnectionResult.SUCCESS -> {
                if (rechargeItem == null) {
                    LogUtil.i("BillingLoggerImpl", "startGooglePay --> launch google service, but current rechargeItem is null or empty.")
                } else {
                    // Existing in-app purchases are queried before any order is made;
                    // onPurchasesUpdated generates a new order only once nothing is left to check.
                    _billingManager.queryPurchases(BillingClient.SkuType.INAPP, false)
                }
            }

            // An invalid service gets its own message; any other non-success code also logs the
            // error event and shows the generic payment error.
            ConnectionResult.SERVICE_INVALID -> {
                toast(com.elronor.wego_component.R.string.google_play_service_not_available)
            }

            else -> {

                FirebaseAnalyticsManager.onFirebaseEvent("wallet_on_purchases_error")
                LogUtil.i("BillingLoggerImpl", "startGooglePay --> servicesAvailable : $servicesAvailable.")
                toast(com.elronor.wego_component.R.string.pay_exception)
            }
        }
    }

    /**
     * Ends a failed billing response by logging the event and code, toasting, and closing the
     * dialog.
     */
    fun onPayError(errorCode: Int, errorMsg: String?) {
        FirebaseAnalyticsManager.onFirebaseEvent("wallet_on_purchases_error")
        LogUtil.i("BillingLoggerImpl", "payError --> errorCode : $errorCode ; errorMsg : $errorMsg.")
        toast(com.elronor.wego_component.R.string.pay_exception)
        dismissDialog()
    }

    override fun generateOrderResultSuccess(errorMsg: String?, orderNum: String?, productId: String) {
        orderGenerating = false
        LogUtil.e("BillingLoggerImpl", "generateOrderResultSuccess --> orderNumber = $orderNum")
        // Without an order number no billing flow is started and only the error toast is shown.
        if (orderNum.isNullOrEmpty()) {
            FirebaseAnalyticsManager.onFirebaseEvent("wallet_on_purchases_error")
            LogUtil.i("BillingLoggerImpl", "generateOrderResultSuccess --> orderNum is null or empty.")
            toast(getString(com.elronor.wego_component.R.string.pay_exception))
        } else {
            // Changes the text of the wait dialog already showing.
            WaitDialog.setMessage(com.elronor.wego_component.R.string.pending_wait)
            val billingManager = _billingManager
            // 查询商品详情并拉起支付
            if (!billingManager.setupFinished) {
                InstanceHolder.logger.debug("querySkuDetailsAsyncAndLaunchBillingFlow : Google service is not connected.")
            } else {
                val logger = InstanceHolder.logger
                logger.info("Query skuDetails async and launch billing flow.")
                val activity = billingManager.activityRef.get() as Activity?
                if (activity == null) {
                    logger.error(logger.tag, "querySkuDetailsAsyncAndLaunchBillingFlow --> current activity is recycled.")
                } else {
                    // The query and launch run on the UI thread, carrying both the product id and
                    // the server order number.
                    activity.runOnUiThread(BillingQueryTask(billingManager, productId, this, orderNum))
                }
            }
        }
    }

    /**
     * A blank or null message fails silently apart from clearing the generating flag.
     */
    override fun generateOrderResultFail(errorMsg: String?) {
        orderGenerating = false
        if (!errorMsg.isNullOrBlank()) {
            toast(errorMsg)
        }
    }

    override fun checkOrderResultSuccess(orderInfo: PurchaseRecord, groupKey: String?) {
        val purchases = orderInfo.purchase
        val label = orderInfo.message
        // onPurchasesUpdated labels every record it creates as INAPP, so those are consumed (task
        // type 1); any other label is acknowledged (task type 0).
        if (BillingClient.SkuType.INAPP == label) {
            // 消耗型商品：消耗订单
            val billingManager = _billingManager
            val logger = InstanceHolder.logger
            logger.info("consume Async.")
            val consumingTokens = billingManager.inFlightSkus
            // inFlightSkus holds tokens already handed to a task, so a record checked twice is not
            // consumed or acknowledged a second time.
            if (consumingTokens.contains(purchases.purchaseToken)) {
                logger.warn(logger.tag, "Token was already scheduled to be consumed - skipping...")
            } else {
                consumingTokens.add(purchases.purchaseToken)
                val activity = billingManager.activityRef.get() as Activity?
                if (activity == null) {
                    logger.error(logger.tag, "consumeAsync --> current activity is recycled.")
                } else {
                    activity.runOnUiThread(PurchaseTask(purchases, billingManager, 1))
                }
            }
        } else {
            // 其它商品：确认订单
            val billingManager = _billingManager
            val logger = InstanceHolder.logger
            logger.info("Acknowledge purchase.")
            val consumingTokens = billingManager.inFlightSkus
            if (consumingTokens.contains(purchases.purchaseToken)) {
                logger.warn(logger.tag, "Token was already scheduled to be consumed - skipping...")
            } else {
                consumingTokens.add(purchases.purchaseToken)
                val activity = billingManager.activityRef.get() as Activity?
                if (activity == null) {
                    logger.error(logger.tag, "acknowledgePurchase --> current activity is recycled.")
                } else {
                    activity.runOnUiThread(PurchaseTask(purchases, billingManager, 0))
                }
            }
        }
    }

    override fun checkOrderResultFail(orderInfo: PurchaseRecord, errorMsg: String?) {
        // When the network is connected the record is not re-queued. Either way, the next pending order is
        // checked.
        if (NetworkUtils.isConnected()) {
            toast(errorMsg ?: this.getString(com.elronor.wego_component.R.string.pay_exception))
        } else {
            addCheckErrorOrder(orderInfo)
        }
        verifyNextPendingOrder()
    }

    /**
     * The billing manager's purchase update: each purchase is queued for the server's order
     * check. When none is left to check and the user asked to buy, the order for the chosen
     * recharge item is generated.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?, noNewOrder: Boolean) {
        // Only OK feeds the check queue; a user cancel and every other code end the flow through
        // their own handlers.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach {
                    // Each purchase becomes a record labelled INAPP, which later steers
                    // checkOrderResultSuccess to consume it.
                    pendingCheckOrders.add(PurchaseRecord(it).apply { message = BillingClient.SkuType.INAPP })
                }
                // Pending checks take priority: while any exist, no new order is generated in this
                // update.
                if (pendingCheckOrders.isNotEmpty()) {
                    verifyNextPendingOrder()
                } else if (!noNewOrder) {
                    val item = rechargeItem
                    if (item != null && !orderGenerating) {
                        orderGenerating = true
                        mvpPresenter.generateOrder(item.chargeProdId)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> onUserCancelPurchase()
            else -> onPayError(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    private fun addCheckErrorOrder(orderInfo: PurchaseRecord) {
        LogUtil.i("BillingLoggerImpl", "addCheckErrorOrder --> orderId : ${orderInfo.purchase.orderId} ; checkCount : ${orderInfo.state}.")
        // state works as a remaining-check count. It is decremented before the test, so a
        // record arriving with 3 is queued again at 2 and at 1, then dropped. A record arriving
        // with 1 or less is dropped at once.
        orderInfo.state -= 1
        val purchase = orderInfo.purchase
        if (orderInfo.state > 0) {
            LogUtil.i("BillingLoggerImpl", "addCheckErrorOrder --> changed orderId : ${purchase.orderId} ; checkCount : ${orderInfo.state}.")
            pendingCheckOrders.add(orderInfo)
        } else {
            LogUtil.i("BillingLoggerImpl", "addCheckErrorOrder --> order check error, orderID : ${purchase.orderId}.")
        }
    }

    /**
     * Hook for subclasses, run only on the success branch of onConsumeOrAcknowledgeFinished.
     */
    open fun onPurchaseSuccess() {

    }

    /**
     * 用户取消购买
     */
    fun onUserCancelPurchase() {
        LogUtil.i("BillingLoggerImpl", "billingManagerDelegateOnPurchasesUpdatedUserCancel --> 用户取消购买")
        DebounceUtil.onDebouncingInput(this.viewLifecycleOwner.lifecycleScope) {
            toast(com.elronor.wego_component.R.string.pay_cancel)
        }

        // Closes the wait dialog right away, while the cancel toast passes through the debounce
        // helper.
        dismissWaitDialog()
    }


    /**
     * consumeAsync or Acknowledge success or failure
     */
    fun onConsumeOrAcknowledgeFinished(errMessage: String?, purchase: Purchase) {
        // The cache entry is removed under the same key verifyOrder read, user id plus the first
        // product id, but only when Play gave an order id.
        if (!purchase.orderId.isNullOrEmpty()) {
            DemoCache.removeOrderNum(mvpPresenter.currentUserId, purchase.products[0])
        }
        // The next pending record is checked before this result is reported, so the chain keeps
        // moving on both branches.
        verifyNextPendingOrder()
        if (errMessage.isNullOrEmpty()) {
            FirebaseAnalyticsManager.onFirebaseEvent("wallet_on_purchases_error")
            LogUtil.i("BillingLoggerImpl", "onConsumeOrAcknowledgeFinished --> pay error.")
            toast(getString(com.elronor.wego_component.R.string.pay_exception))
        } else {

            FirebaseAnalyticsManager.onFirebaseEvent("wallet_on_purchases")
            LogUtil.i("BillingLoggerImpl", "onConsumeOrAcknowledgeFinished --> SUCCESS.")
            onPurchaseSuccess()
        }
    }

    /**
     * 继续检验下一个订单
     */
    private fun verifyNextPendingOrder() {
        val pendingOrderInfo = pendingCheckOrders
        // An empty stack ends the chain; otherwise the most recently added record is verified.
        if (pendingOrderInfo.isEmpty()) {
            dismissWaitDialog()
        } else {
            verifyOrder(pendingOrderInfo.pop())
        }
    }

    /**
     * 校验订单
     */
    private fun verifyOrder(orderInfo: PurchaseRecord) {
        val currentUserId = mvpPresenter.currentUserId
        val purchase = orderInfo.purchase
        // The cached order number is keyed by user id and purchase.products[0]. The same key is removed
        // in onConsumeOrAcknowledgeFinished.
        val orderNumber: String = DemoCache.getCacheOrderNum(currentUserId, purchase.products[0])
        val purchaseState = purchase.purchaseState

        WaitDialog.setMessage(getString(com.elronor.wego_component.R.string.order_check))
        LogUtil.i("BillingLoggerImpl", "订单校验 orderNum = $orderNumber googleOrderId = ${purchase.orderId} purchaseState : $purchaseState.")
        when (purchaseState) {
            // Unfinished purchases are re-queued through addCheckErrorOrder and rechecked 2 s
            // later. A record arriving with state 3 is queued at 2, then at 1, and dropped on its
            // third pending result.
            Purchase.PurchaseState.UNSPECIFIED_STATE, Purchase.PurchaseState.PENDING -> {
                LogUtil.i("BillingLoggerImpl", "verifyOrder --> ${if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) "UNSPECIFIED_STATE" else "PENDING"}.")
                viewLifecycleOwner.lifecycleScope.launchMain {
                    LogUtil.i("BillingLoggerImpl", "process Order Purchase add order Info.")
                    addCheckErrorOrder(orderInfo)
                    delay(2000)
                    LogUtil.d("BillingLoggerImpl", "processOrderPurchaseState")
                    verifyNextPendingOrder()
                }
            }

            Purchase.PurchaseState.PURCHASED -> {
                LogUtil.i("BillingLoggerImpl", "verifyOrder --> PURCHASED.")
                // Only purchased records reach the server check, whose result comes back through
                // checkOrderResultSuccess or checkOrderResultFail.
                mvpPresenter.checkOrder(orderNumber, orderInfo)
            }
        }
    }
}
