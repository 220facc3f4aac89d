package com.elronor.wego_frame.activity

import android.content.Intent
import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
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
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 40: a user reports another from the room: picks a label, writes why, submits; the backend keeps the report. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameReportTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
        // the lobby music starts on resume once signed in: give the raw track a length
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() {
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
    fun labelAndReasonAreSavedThenTheScreenCloses() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret4")
        server.state.accounts["phone:60126"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60126", "secret4", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        val target = server.state.newUser()

        val intent = Intent(RuntimeEnvironment.getApplication(), RoomFrameReportActivity::class.java)
            .putExtra("reportType", "1").putExtra("reportTargetUid", target.uid.toString())
        val activity = Robolectric.buildActivity(RoomFrameReportActivity::class.java, intent).setup().get()
        val labels = activity._binding.feedbackLabelRecyclerView
        labels.measure(0, 0); labels.layout(0, 0, 1080, 1920)
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity._binding.descriptionEditText.setText("spam in chat")
        activity._binding.submitTextView.performClick()

        assertTrue(waitFor { server.state.reports.isNotEmpty() })
        val report = server.state.reports.single()
        assertEquals(target.uid, report["reportUid"])
        assertEquals(2, report["type"])
        assertEquals("spam in chat", report["desc"])
        assertTrue(waitFor { activity.isFinishing })
    }
}
