package com.elronor.wego_frame.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.player.core.IPlayerCore
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 37: a song on the device is found by the scan, added to the room's player list and played into the room through the RTC engine's mixing. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicTest {
    @get:Rule val session = BackendSession()

    @After
    fun tearDown() {
        CoreManager.getCore(IPlayerCore::class.java).stop()
    }

    /** The device's media store with one song (Robolectric's is empty). */
    private val mediaStore = object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf(73_001L, "Night Song", "/sdcard/Music/night_song.mp3", 180_000L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun songIsScannedAddedAndPlayed() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        // In a room, the room's entry has started the RTC engine.
        RtcEngineManager.get().initRtcEngine()

        val scan = Robolectric.buildActivity(ScanLocalMusicListActivity::class.java).setup().get()
        scan.binding.refreshButton.performClick()
        assertTrue(waitFor { scan._genericQuickAdapter.data.any { it.songName == "Night Song" } })
        val position = scan._genericQuickAdapter.data.indexOfFirst { it.songName == "Night Song" }
        scan._genericQuickAdapter.getViewByPosition(position, R.id.add_remove_music_state_text_view)!!.performClick()
        scan.finish()

        val player = Robolectric.buildActivity(MusicPlayerListActivity::class.java).setup().get()
        assertTrue(waitFor { player._genericQuickAdapter.data.any { it.songName == "Night Song" } })
        player._binding.playPauseImageView.performClick()
        assertTrue(waitFor { player._binding.songNameTextView.text == "Night Song" })
        assertEquals(IPlayerCore.STATE_PLAY, CoreManager.getCore(IPlayerCore::class.java).state)
        // the engine's mixing reports its position: the screen's clock runs
        assertTrue(waitFor { player._binding.currentTimeTextView.text.toString() !in listOf("", "00:00") })
    }
}
