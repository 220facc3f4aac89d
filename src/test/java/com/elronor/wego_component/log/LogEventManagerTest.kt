package com.elronor.wego_component.log

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.obj
import com.qualerix.library_utils.log.LogUtil
import java.util.zip.ZipInputStream
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server asks for the logs over the IM socket; the app packs the day's log, uploads it to the upload host and reports its url with the server's logId. */
@RunWith(RobolectricTestRunner::class)
class LogEventManagerTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun askedLogsReachTheBackend() {
        val me = session.login()
        val server = session.server
        // LogUtil keeps the log file an earlier test's app opened: closed, it opens this app's at the next line.
        LogUtil.close()
        LogUtil.i("LogEventManagerTest", "today's line")
        server.socket!!.push(me.uid, "sendUploadLogNotice", obj("day" to 1, "logId" to 77))
        // The reported url names the upload the backend keeps: a zip holding the day's log.
        fun logText(url: Any?) = server.state.uploads[url.toString().removePrefix(server.h5Url)]?.let { bytes ->
            ZipInputStream(bytes.inputStream()).let { zip -> generateSequence { zip.nextEntry }.filter { it.name.startsWith("logs_") }.joinToString { zip.readBytes().decodeToString() } }
        }.orEmpty()
        // Each earlier test's app registered its own receiver (one JVM): they upload too, so wait longer.
        assertTrue(waitFor(30) { server.state.logs.any { it["uid"] == me.uid && it["logId"] == "77" && "today's line" in logText(it["url"]) } })
    }
}
