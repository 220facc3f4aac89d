package com.elronor.wego_web.activity

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_wallet.activity.WalletActivity
import com.elronor.wego_web.js.JsInterface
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
import java.time.Duration

/** Job 99: the in-app web page's JS bridge passes a request to the backend and opens the wallet. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        ARouterInitializer().onCreate(RuntimeEnvironment.getApplication())
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        CoreManager.getCore(IAuthCore::class.java).logout()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun bridgeAnswersHttpRequestsAndOpensTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        val me = server.state.newUser()
        me.gold = 321
        me.password = EncryptUtils.encryptMD5ToString("secret7")
        server.state.accounts["phone:60770"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60770", "secret7", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })

        val intent = Intent(app, CommonWebViewActivity::class.java).putExtra("webUrl", "https://h5.example.invalid/charge")
        val activity = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        assertEquals("https://h5.example.invalid/charge", webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface("androidJsObj") as JsInterface

        bridge.httpRequest(0, "/purse/query", "", "{}")
        assertTrue(waitFor { webView.lastEvaluatedJavascript.orEmpty().startsWith("onHttpResponse(") })
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("321"))

        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        bridge.openChargePage()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(WalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
