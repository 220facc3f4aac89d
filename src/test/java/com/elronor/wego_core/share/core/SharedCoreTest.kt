package com.elronor.wego_core.share.core

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.international.share.PlatformName
import com.qualerix.androidx.international.share.PlatformShareHelper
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

/** Job 101: sharing the app to WhatsApp sends the invite link out and reports the share to the backend. */
@RunWith(RobolectricTestRunner::class)
class SharedCoreTest {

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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun sharingToWhatsAppSendsTheLinkAndReportsIt() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret6")
        server.state.accounts["phone:60660"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60660", "secret6", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
        CoreManager.getCore(ISharedCore::class.java).shareAppToHtml(activity)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("joinPage?&url=${me.uid}&targetType=2"))
        assertTrue(waitFor { server.state.shares.any { it["uid"] == me.uid } })
        assertEquals("3", server.state.shares.first { it["uid"] == me.uid }["shareType"])
    }
}
