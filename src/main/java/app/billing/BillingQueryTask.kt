/*
 * Runs one of two jobs, chosen by which secondary constructor built the task. In the key job it
 * downloads a JSON body, stores the string found under kid into the shared result holder, and then
 * signals the condition under the lock, so a thread waiting on that condition can read result. The
 * signal is sent in a finally block, so the waiter wakes even when the request or the parse fails.
 * In the billing job it asks the billing client for details of one "inapp" product and hands the
 * reply, with orderId, to a PurchaseFlowCallback. It uses the product-details query when
 * subscriptionsSupported is true and the SKU-details query otherwise.
 */
package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.shared.InstanceHolder
import app.billing2.BillingFlowListener
import app.billing2.BillingManager
import app.billing2.PurchaseFlowCallback

// Mode 0 fetches the key for a kid and signals the waiting thread; mode 1 queries the product and starts the billing flow.
class BillingQueryTask private constructor(
    private val mode: Int,
    private val url: URL?,
    private val result: Ref.ObjectRef<String>?,
    private val kid: String?,
    private val lock: ReentrantLock?,
    private val condition: Condition?,
    private val billingManager: BillingManager?,
    private val productId: String?,
    private val skuType: String?,
    private val launchBillingFlowListener: BillingFlowListener?,
    private val orderId: String?
) : Runnable {

    /**
     * Builds the key job: mode 0 with all billing fields null, so only the key branch of run may
     * read these values.
     */
    constructor(url: URL, result: Ref.ObjectRef<String>, kid: String, lock: ReentrantLock, condition: Condition) :
        this(0, url, result, kid, lock, condition, null, null, null, null, null)

    /**
     * Builds the billing job: mode 1 with the key fields null and skuType fixed to "inapp" for
     * both query paths.
     */
    constructor(
        billingManager: BillingManager,
        productId: String,
        launchBillingFlowListener: BillingFlowListener,
        orderId: String
    ) : this(1, null, null, null, null, null, billingManager, productId, "inapp", launchBillingFlowListener, orderId)

    override fun run() {
        when (mode) {
            0 -> {
                // These non-null assertions hold because each constructor fills exactly the fields
                // its own mode reads.
                val url = url!!
                val result = result!!
                val kid = kid!!
                val lock = lock!!
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    var jsonString = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // optString returns a default instead of throwing when kid is absent, so only
                    // a failed connection or malformed JSON reaches the catch.
                    result.element = JSONObject(jsonString).optString(kid)
                } catch (e: Exception) {
                    // Any failure is caught here, so result keeps the value it held before, and
                    // the waiting thread is still signalled below.
                    e.message
                } finally {
                    conn.disconnect()
                    // Condition.signal must be called while holding its ReentrantLock, or it
                    // throws IllegalMonitorStateException.
                    lock.lock()
                    try {
                        condition!!.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> {
                val billingManager = billingManager!!
                val productId = productId!!
                val skuType = skuType!!
                val launchBillingFlowListener = launchBillingFlowListener!!
                val orderId = orderId!!
                // This picks between the product-details API and the older SKU-details API for the
                // same single product.
                if (billingManager.subscriptionsSupported) {
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(skuType)
                        .build()
                    val productList = listOf(product)
                    val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                    val billingClient = billingManager.billingClient
                    if (billingClient != null) {
                        val detailsListener = PurchaseFlowCallback(launchBillingFlowListener, billingManager, orderId)
                        // The reply arrives later on the billing client's callback; the list is
                        // copied into an ArrayList before it reaches onProductDetailsResponse.
                        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                            detailsListener.onProductDetailsResponse(billingResult, ArrayList(productDetailsList))
                        }
                    }
                } else {
                    val skuList = ArrayList<String>(1)
                    skuList.add(productId)
                    val skus = ArrayList(skuList)
                    val skuParams = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus).build()
                    val billingClient = billingManager.billingClient
                    if (billingClient != null) {
                        val detailsListener = PurchaseFlowCallback(launchBillingFlowListener, billingManager, orderId)
                        // A null SKU list is passed on as null rather than copied.
                        billingClient.querySkuDetailsAsync(skuParams) { billingResult, skuDetailsList ->
                            detailsListener.onSkuDetailsResponse(billingResult, skuDetailsList?.let { ArrayList(it) })
                        }
                    } else {
                        // Only this legacy path logs a missing client; in the product-details path
                        // a null client makes run return silently.
                        InstanceHolder.instance.error(
                            InstanceHolder.instance.tag,
                            "querySkuDetailsAsyncAndLaunchBillingFlow --> _billingClient purchasesResult is null."
                        )
                    }
                }
            }
        }
    }

}
