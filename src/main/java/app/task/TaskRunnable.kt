package app.task

import com.blankj.utilcode.util.StringUtils
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.b2_2
import androidx.fragment.app.d2_2
import androidx.fragment.app.s1_2
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.login.b_2
import com.facebook.login.n0_2
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.netease.nimlib.h.a_2
import com.elronor.wego_core.coil.loadWebClientImage
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_main.widget.live.ViewClickHandler
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.elronor.wego_web.js.JsInterface
import download.FileCheckCallback
import emoji.BackgroundEmojiLoader
import guard.CrashGuard
import purchase.ParamsBillingWrapper
import purchase.ParamsQueryInvocationHandler
import purchase.PurchaseAutoLogger
import purchase.PurchaseQueryListener
import purchase.ReflectUtils
import app.iap.purchase.SkuQueryCallback
import purchase.TypeBillingWrapper
import purchase.TypeQueryInvocationHandler
import com.blankj.utilcode.util.SizeUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref.ObjectRef
import tech.sud.mgp.base.ThreadUtils

/**
 * Runnable that performs one of several deferred tasks, selected by [kind],
 * on the three captured arguments.
 */
public class TaskRunnable(
    public val firstArg: Any?,
    public val kind: Int,
    public val secondArg: Any?,
    public val thirdArg: Any?
) : Runnable {
    override fun run() {
        var receiver: Any? = null
        val emptyHashMatches = true
        when (kind) {
            0 -> {
                val backgroundLoader = firstArg as BackgroundEmojiLoader
                val callback = secondArg as androidx.credentials.k_2
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    val config = com.blankj.utilcode.util.f_2.l(backgroundLoader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val loader = config.metadataLoader as FontMetadataLoader
                        val lock = loader.lock
                        synchronized(lock) {
                            loader.executor = executor
                        }
                        config.metadataLoader.load(LoaderCallback(callback, executor))
                    }
                } catch (e: Throwable) {
                    callback.i(e)
                    executor.shutdown()
                }
                return
            }
            1 -> {
                val awaitingContainerChanges: MutableList<Any?> = firstArg as MutableList<Any?>
                val operation: b2_2 = secondArg as b2_2
                val controller = thirdArg as androidx.fragment.app.m_2
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.m_2.i(operation)
                }
                return
            }
            2 -> {
                val impl = firstArg as s1_2
                val view = secondArg as View
                val rect = thirdArg as Rect
                s1_2.g(rect, view)
                return
            }
            3 -> {
                val fragment: d2_2 = firstArg as androidx.fragment.app.m_2
                val view = secondArg as View
                val animationInfo: androidx.fragment.app.i_2 = thirdArg as androidx.fragment.app.h_2
                fragment.a.endViewTransition(view)
                animationInfo.a()
                return
            }
            5 -> {
                val billingClientWrapper = firstArg as ObjectRef<*>
                val clientVersion = secondArg as BillingClientVersion
                val context = thirdArg as Context
                val instance = PurchaseAutoLogger
                if (!CrashGuard.isCrashing(PurchaseAutoLogger::class.java)) {
                    try {
                        (billingClientWrapper.element as SkuQueryCallback).queryProducts(
                            IAPProductType.SUBS, PurchaseQueryListener(clientVersion, context, 1)
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(PurchaseAutoLogger::class.java, e)
                    }
                }
                return
            }
            6 -> {
                val owner = firstArg as TypeBillingWrapper
                val product = secondArg as IAPProductType
                val hint = thirdArg as Runnable
                val logger = TypeBillingWrapper.Companion
                if (!CrashGuard.isCrashing(TypeBillingWrapper::class.java)) {
                    try {
                        val `interface` = owner.listenerClass
                        val proxy = Proxy.newProxyInstance(
                            `interface`.classLoader,
                            arrayOf<Class<*>>(`interface`),
                            TypeQueryInvocationHandler(owner, product, hint)
                        )
                        val clientClass = owner.clientClass
                        val queryMethod = owner.queryMethod
                        // The client instance is read through the crash guard as well
                        if (!CrashGuard.isCrashing(owner)) {
                            try {
                                receiver = owner.client
                            } catch (error: Throwable) {
                                CrashGuard.handleThrowable(owner, error)
                            }
                        }
                        ReflectUtils.invokeMethod(clientClass, receiver, queryMethod, product.type, proxy)
                        return
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(TypeBillingWrapper::class.java, e)
                    }
                }
                return
            }
            7 -> {
                val owner = firstArg as ParamsBillingWrapper
                val product = secondArg as IAPProductType
                val hint = thirdArg as Runnable
                val logger = ParamsBillingWrapper.Companion
                if (!CrashGuard.isCrashing(ParamsBillingWrapper::class.java)) {
                    try {
                        val `interface` = owner.listenerClass
                        val proxy = Proxy.newProxyInstance(
                            `interface`.classLoader, arrayOf<Class<*>>(`interface`), ParamsQueryInvocationHandler(
                                owner,
                                arrayOf<Any>(product, hint)
                            )
                        )
                        val clientClass = owner.clientClass
                        val queryMethod = owner.queryMethod
                        // The client instance is read through the crash guard as well
                        if (!CrashGuard.isCrashing(owner)) {
                            try {
                                receiver = owner.client
                            } catch (error: Throwable) {
                                CrashGuard.handleThrowable(owner, error)
                            }
                        }
                        ReflectUtils.invokeMethod(clientClass, receiver, queryMethod, owner.queryParams(product), proxy)
                        return
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ParamsBillingWrapper::class.java, e)
                    }
                }
                return
            }
            8 -> {
                val loginHandler = firstArg as b_2?
                val request = secondArg as com.facebook.login.x_2?
                val bundle: Bundle? = thirdArg as Bundle?
                b_2.a(loginHandler, request, bundle)
                return
            }
            9 -> {
                val loginHandler = firstArg as n0_2?
                val request = secondArg as com.facebook.login.x_2?
                val bundle: Bundle? = thirdArg as Bundle?
                n0_2.a(loginHandler, request, bundle)
                return
            }
            10 -> {
                receiver = firstArg as SessionManager?
                val context = secondArg as Context?
                val session = thirdArg as PerfSession?
                SessionManager.a(receiver, context, session)
                return
            }
            11 -> {
                receiver = firstArg as TransportManager?
                val traceMetric = secondArg as TraceMetric?
                val state = thirdArg as ApplicationProcessState?
                TransportManager.f(receiver, traceMetric, state)
                return
            }
            12 -> {
                receiver = firstArg as TransportManager?
                val networkRequestMetric = secondArg as NetworkRequestMetric?
                val state = thirdArg as ApplicationProcessState?
                TransportManager.e(receiver, networkRequestMetric, state)
                return
            }
            13 -> {
                receiver = firstArg as TransportManager?
                val gaugeMetric = secondArg as GaugeMetric?
                val state = thirdArg as ApplicationProcessState?
                TransportManager.a(receiver, gaugeMetric, state)
                return
            }
            14 -> {
                val listener = firstArg as BiConsumer<String, ConfigContainer>?
                val key = secondArg as String?
                val settings = thirdArg as ConfigContainer?
                ConfigGetParameterHandler.a(listener, key, settings)
                return
            }
            15 -> {
                receiver = firstArg as Context?
                val appKey = secondArg as String?
                val handler = thirdArg as com.netease.nimlib.h.g_2?
                a_2.c(receiver, appKey, handler)
                return
            }
            16 -> {
                val nosInterface = firstArg as com.netease.nimlib.n.g_2?
                val bucketName = secondArg as String?
                val objectName = thirdArg as String?
                com.netease.nimlib.n.g_2.d(nosInterface, bucketName, objectName)
                return
            }
            17 -> {
                val occurredException = firstArg as String?
                val flags = secondArg as Array<Boolean>?
                val callback = thirdArg as com.netease.nimlib.push.net.lbs.a.a_2?
                com.netease.nimlib.push.net.lbs.a.d(occurredException, flags, callback)
                return
            }
            18 -> {
                val jsInterface = firstArg as JsInterface
                val activity = secondArg as CommonWebViewActivity?
                val message = thirdArg as String?
                var json: Json?
                if (activity != null && !activity.isFinishing()) {
                    if (activity.isDestroyed()) return
                    activity.toolbar
                    var imageUrl: String?
                    if (!StringUtils.isEmpty(message)) {
                        json = Json.parse(message).json("data")
                        if (json != null && json.has("imageUrl")) {
                            imageUrl = json.str("imageUrl")
                            if (!StringUtils.isEmpty(imageUrl)) {
                                val imageView: ImageView = activity.toolbar.ivRight
                                val relativeLayout =
                                    imageView.layoutParams as RelativeLayout.LayoutParams
                                val size = SizeUtils.dp2px(35.0f)
                                relativeLayout.width = size
                                relativeLayout.height = size
                                imageView.layoutParams = relativeLayout
                                imageView.visibility = android.view.View.VISIBLE
                                imageView.setOnClickListener(ViewClickHandler(jsInterface, 18))
                                imageView.loadWebClientImage(imageUrl)
                            }
                        }
                    }
                }
                return
            }
            19 -> {
                val file = firstArg as File?
                val fileMd5 = secondArg as String?
                val callback = thirdArg as FileCheckCallback?
                val md5 = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file)
                // Without an expected hash the file is treated as matching
                val handled = if (!TextUtils.isEmpty(fileMd5)) fileMd5.equals(
                    md5,
                    true
                ) else emptyHashMatches
                val task = com.netease.nimlib.d.e.o_2(callback, file, fileMd5, handled, md5)
                ThreadUtils.postUITask(task)
                return
            }
            20 -> {
                val delegateCallback = firstArg as retrofit2.h_2
                val callback = secondArg as retrofit2.g_2
                val response = thirdArg as retrofit2.r0_2?
                val call = delegateCallback.c as retrofit2.n_2
                if (call.b.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
                return
            }
            else -> {
                val delegateCallback = firstArg as retrofit2.h_2
                val callback = secondArg as retrofit2.g_2
                val t = thirdArg as Throwable?
                callback.onFailure(delegateCallback.c as retrofit2.n_2, t)
                return
            }
        }
    }
}
