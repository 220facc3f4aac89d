package com.elronor.wego_web.activity

import android.content.Intent
import android.webkit.WebView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_wallet.activity.WalletActivity
import com.elronor.wego_web.js.JsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 99: the in-app web page's JS bridge passes a request to the backend and opens the wallet. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun bridgeAnswersHttpRequestsAndOpensTheWallet() {
        val app = session.app
        val me = session.login { gold = 321 }

        val intent = Intent(app, CommonWebViewActivity::class.java).putExtra("webUrl", "https://h5.example.invalid/charge")
        val activity = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        assertEquals("https://h5.example.invalid/charge", webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface("androidJsObj") as JsInterface

        bridge.httpRequest(0, "/purse/query", "", "{}")
        assertTrue(waitFor { webView.lastEvaluatedJavascript.orEmpty().startsWith("onHttpResponse(") })
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("321"))

        bridge.openChargePage()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(WalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
