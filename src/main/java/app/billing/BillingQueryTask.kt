package app.billing

import app.clicklisteners.e_2
import android.text.TextUtils
import androidx.appcompat.app.t0_2
import androidx.appcompat.widget.k_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.download2.b_2
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.shared.InstanceHolder
import app.billing2.BillingDetailsListener
import app.billing2.BillingManager
import app.billing2.LaunchBillingFlowListener
import u3.LogUtils
import w1.n_2
import w1.o_2
import w1.p
import w1.q_2
import w1.r_2
import w1.v_2
import w1.x_2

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
    private val launchBillingFlowListener: LaunchBillingFlowListener?,
    private val orderId: String?
) : Runnable {

    /**
     * Mode 0: after run() the fetched value is in result.element, and the condition is signalled
     * once the request ends.
     */
    constructor(url: URL, result: Ref.ObjectRef<String>, kid: String, lock: ReentrantLock, condition: Condition) :
        this(0, url, result, kid, lock, condition, null, null, null, null, null)

    /**
     * Mode 1: the product type is always "inapp", and the mode 0 fields stay null.
     */
    constructor(
        billingManager: BillingManager,
        productId: String,
        launchBillingFlowListener: LaunchBillingFlowListener,
        orderId: String
    ) : this(1, null, null, null, null, null, billingManager, productId, "inapp", launchBillingFlowListener, orderId)

    override fun run() {
        when (mode) {
            0 -> {
                val url = url!!
                val result = result!!
                val kid = kid!!
                val lock = lock!!
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    var jsonString = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // optString returns an empty string when kid is missing, so any body that
                    // parses as JSON overwrites result.element.
                    result.element = JSONObject(jsonString).optString(kid)
                } catch (e: Exception) {
                    // On any failure result.element keeps whatever value it held before, and the
                    // waiter is still signalled below.
                    e.message
                } finally {
                    conn.disconnect()
                    // The signal sits in finally so the waiting thread wakes on failure too.
                    // signal() needs the lock held, or it throws IllegalMonitorStateException.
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
                // This picks between the product-details query and the older SKU-details query.
                if (billingManager.productDetailsSupported) {
                    val product = n_2(0)
                    product.a = productId
                    product.b = skuType
                    // These checks run in the same order the Play Billing builders use. The
                    // exception text matches theirs.
                    if ("first_party" == skuType) {
                        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                    }
                    if (product.a == null) {
                        throw IllegalArgumentException("Product id must be provided.")
                    }
                    if (product.b == null) {
                        throw IllegalArgumentException("Product type must be provided.")
                    }
                    val productList = listOf(o_2(product))
                    val paramsBuilder = t0_2(null as e_2?)
                    if (productList.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    // play_pass_subs items are left out, so they may sit beside one other type.
                    // With a single product the set holds at most one entry.
                    val productTypes = HashSet<String>()
                    for (item in productList) {
                        if ("play_pass_subs" != item.b) {
                            productTypes.add(item.b)
                        }
                    }
                    if (productTypes.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    paramsBuilder.b = zzai.zzj(productList)
                    val params = p(paramsBuilder)
                    val billingClient = billingManager.billingClient
                    // With a null client this path does nothing, so the listener is never called
                    // and nothing is logged.
                    if (billingClient != null) {
                        val detailsListener = BillingDetailsListener(launchBillingFlowListener, billingManager, orderId)
                        // Each failure branch records a v_2 entry through h and answers the
                        // listener with an empty list. The second argument is 7 on this path and 8
                        // on the SKU path.
                        if (!billingClient.a()) {
                            val billingResult = x_2.l
                            billingClient.h(v_2.a(2, 7, billingResult))
                            detailsListener.a(billingResult, ArrayList())
                        } else if (!billingClient.q) {
                            zzb.zzk("BillingClient", "Querying product details is not supported.")
                            val billingResult = x_2.q
                            billingClient.h(v_2.a(20, 7, billingResult))
                            detailsListener.a(billingResult, ArrayList())
                        } else if (billingClient.g(
                                r_2(billingClient, params, detailsListener, 1), 30000L,
                                k_2(billingClient, detailsListener, 10), billingClient.c()
                            ) == null
                        ) {
                            // A null result from g counts as failure, and the outcome from e() is
                            // passed to the listener.
                            val billingResult = billingClient.e()
                            billingClient.h(v_2.a(25, 7, billingResult))
                            detailsListener.a(billingResult, ArrayList())
                        }
                    }
                } else {
                    val skuList = ArrayList<String>(1)
                    skuList.add(productId)
                    // The SKU list is copied before it goes into skuParams.
                    val skus = ArrayList(skuList)
                    val skuParams = b_2(5, 0)
                    skuParams.b = skuType
                    skuParams.c = skus
                    val billingClient = billingManager.billingClient
                    if (billingClient != null) {
                        val detailsListener = BillingDetailsListener(launchBillingFlowListener, billingManager, orderId)
                        if (!billingClient.a()) {
                            val billingResult = x_2.l
                            billingClient.h(v_2.a(2, 8, billingResult))
                            detailsListener.b(billingResult, null)
                        } else {
                            // type and the list were set just above, but they are read back from
                            // skuParams and checked again before the query.
                            val type = skuParams.b as String?
                            val skuParamList = skuParams.c as List<String>?
                            if (TextUtils.isEmpty(type)) {
                                zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.")
                                val billingResult = x_2.f
                                billingClient.h(v_2.a(49, 8, billingResult))
                                detailsListener.b(billingResult, null)
                            } else if (skuParamList == null) {
                                zzb.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                                val billingResult = x_2.e
                                billingClient.h(v_2.a(48, 8, billingResult))
                                detailsListener.b(billingResult, null)
                            } else if (billingClient.g(
                                    q_2(billingClient, type, skuParamList, detailsListener), 30000L,
                                    k_2(billingClient, detailsListener, 8), billingClient.c()
                                ) == null
                            ) {
                                val billingResult = billingClient.e()
                                billingClient.h(v_2.a(25, 8, billingResult))
                                detailsListener.b(billingResult, null)
                            }
                        }
                    } else {
                        // Only this path logs a null client. The product-details path returns
                        // silently.
                        LogUtils.e(
                            InstanceHolder,
                            "querySkuDetailsAsyncAndLaunchBillingFlow --> _billingClient purchasesResult is null."
                        )
                    }
                }
            }
        }
    }

}
