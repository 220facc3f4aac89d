package com.elronor.wego_web.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.elronor.wego_component.dialogX.effect.FullScreenEffectDialogFragment
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_wallet.activity.WalletActivity
import com.elronor.wego_web.js.JsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page the Me tab opens (VIP centre): its JS bridge passes requests to the backend, puts the page's picture on its bar, plays a full-screen effect and opens the wallet. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun bridgeAnswersHttpRequestsAndOpensTheWallet() {
        session.login { gold = 321 }
        val activity = session.tapOpen(session.meTab(), R.id.tv_vip_become)
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        assertEquals(BaseUrl.getUserVipCenter(VipLevel.VipWebAuto), webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface("androidJsObj") as JsInterface

        bridge.httpRequest(0, "/purse/query", "", "{}")
        assertTrue(waitFor { webView.lastEvaluatedJavascript.orEmpty().startsWith("onHttpResponse(") })
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("321"))
        // a path the backend refuses comes back to the page as its error
        bridge.httpRequest(0, "/no/such/path", "", "{}")
        assertTrue(waitFor { webView.lastEvaluatedJavascript.contains("/no/such/path") })
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("\"isRequestError\":true"))

        // the page puts its own image, served here, on the tool bar's end: it shows, and the app goes on
        bridge.setupNavigationBarRightItem("""{"data":{"imageUrl":"${session.server.picture("icon", 1)}"}}""")
        val icon = (activity as CommonWebViewActivity).toolbar.ivRight
        assertTrue(waitFor { icon.isShown && pictureShown(icon) == session.server.picture("icon", 1) && icon.width > 0 })
        // the picture fills the page's 35dp box, in the middle of the bar
        val drawn = android.graphics.RectF(icon.drawable.bounds).also { icon.imageMatrix.mapRect(it) }
        val box = com.blankj.utilcode.util.SizeUtils.dp2px(35f)
        assertEquals(listOf(box, box, box), listOf(icon.width, Math.round(drawn.width()), Math.round(drawn.height())))
        val (iconAt, barAt) = listOf(icon, activity.toolbar).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals((activity.toolbar.height - box) / 2, iconAt - barAt)
        bridge.openChargePage()
        assertTrue(waitFor { shadowOf(session.app).peekNextStartedActivity() != null })
        assertEquals(WalletActivity::class.java.name, shadowOf(session.app).nextStartedActivity.component?.className)

        // the page's full-screen effect: its loading words until it starts, then it fills the screen, and it closes at its end
        bridge.playAnimation("""{"svgaUrl":"${session.server.picture("effect", 1)}","vapUrl":""}""")
        activity.supportFragmentManager.executePendingTransactions()
        val effect = activity.supportFragmentManager.findFragmentByTag("FullScreenEffectDialogFragment") as FullScreenEffectDialogFragment
        val loading = effect.requireView().findViewById<TextView>(R.id.loading_text)
        assertTrue(loading.visibility == View.VISIBLE && loading.text.toString() == activity.getString(com.elronor.wego_component.R.string.full_screen_effect_loading))
        val player = effect.requireView().findViewById<View>(R.id.svga_image_view)
        val screen = activity.window.decorView
        assertTrue(waitFor { player.isShown && !loading.isShown })
        assertEquals(listOf(screen.width, screen.height), listOf(player.width, player.height))
        assertTrue(waitFor { !effect.isAdded })
    }

    @Test
    fun aLinkToAnOutsideSiteOpensInTheBrowserAndTheAppsOwnLinksInPlace() {
        session.login()
        val activity = session.tapOpen(session.meTab(), R.id.tv_vip_become)
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(webView).webViewClient
        // a link to another page of the same site opens in the page, under the app's bridge
        val rules = shadowOf(webView).lastLoadedUrl.substringBefore('#') + "#/vipRules"
        client.shouldOverrideUrlLoading(webView, rules)
        assertEquals(rules, shadowOf(webView).lastLoadedUrl)
        // a link to an outside site opens in the browser, and the page stays
        client.shouldOverrideUrlLoading(webView, "https://news.example.org/today")
        val browser = shadowOf(session.app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://news.example.org/today"), listOf(browser?.action, browser?.dataString))
        assertEquals(rules, shadowOf(webView).lastLoadedUrl)
    }
}
