package com.elronor.wego_core.share.core

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.international.share.PlatformName
import com.qualerix.androidx.international.share.PlatformShareHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 101: sharing the app to WhatsApp sends the invite link out and reports the share to the backend. */
@RunWith(RobolectricTestRunner::class)
class SharedCoreTest {
    @get:Rule val session = BackendSession()

    @Test
    fun sharingToWhatsAppSendsTheLinkAndReportsIt() {
        val me = session.login()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
        CoreManager.getCore(ISharedCore::class.java).shareAppToHtml(activity)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("joinPage?&url=${me.uid}&targetType=2"))
        assertTrue(waitFor { session.server.state.shares.any { it["uid"] == me.uid } })
        assertEquals("3", session.server.state.shares.first { it["uid"] == me.uid }["shareType"])
    }
}
