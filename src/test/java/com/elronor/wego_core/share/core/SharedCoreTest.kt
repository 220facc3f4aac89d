/*
 * Drives the VIP web page's share sheet through the page's own JavaScript bridge. Each share opens
 * the sheet again and taps one option. WhatsApp is tried first with no app installed, then after a
 * package of that name is installed. The test then checks the started intent and the share that
 * the backend recorded. Copy link is checked last, on the clipboard.
 */
package com.elronor.wego_core.share.core

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_web.js.JsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's share sheet (opened from the Me tab's VIP page): WhatsApp sends the invite link out and reports the share; copy link copies it. */
@RunWith(RobolectricTestRunner::class)
class SharedCoreTest {
    @get:Rule val session = BackendSession()

    @Test
    fun shareSheetSendsToWhatsAppAndCopiesTheLink() {
        val me = session.login()
        val web = session.tapOpen(session.meTab(), R.id.tv_vip_become)
        // The bridge object that the page sees as androidJsObj is taken from the WebView's shadow,
        // so openSharePage runs as a call from the page would.
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("androidJsObj") as JsInterface
        // Only the end of the shared text is compared, since the part before it is not built by
        // this test.
        val link = "joinPage?&url=${me.uid}&targetType=2"
        fun share(option: Int) {
            bridge.openSharePage()
            shown(web, option).performClick()
        }

        // WhatsApp is not on this device: nothing is sent or reported
        share(R.id.user_third_share_whatsapp_text_view)
        // A one-second wait that never succeeds, giving any late start or report time to show
        // before the checks below.
        waitFor(1) { false }
        assertNull(shadowOf(session.app).nextStartedActivity)
        assertTrue(session.server.state.shares.isEmpty())

        shadowOf(session.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        share(R.id.user_third_share_whatsapp_text_view)
        var sent: Intent? = null
        // The intent may be recorded on the web screen's shadow or on the application's, so both
        // are polled until one has it.
        assertTrue(waitFor { (shadowOf(web).nextStartedActivity ?: shadowOf(session.app).nextStartedActivity)?.also { sent = it } != null })
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertEquals("com.whatsapp", sent!!.`package`)
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        // The backend keeps the report as a map; WhatsApp's share is stored with shareType "3".
        assertTrue(waitFor { session.server.state.shares.any { it["uid"] == me.uid && it["shareType"] == "3" } })

        share(R.id.user_third_share_copy_link_text_view)
        val clipboard = session.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.endsWith(link) == true })
    }
}
