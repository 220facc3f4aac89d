package com.elronor.wego_frame.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.room.manager.AppDatabase
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.widget.music.MusicPlayerView
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * An admin on a seat opens the room's music player from the tools; its list finds two songs on the device,
 * adds them, and plays them into the room through the RTC engine's mixing; the room's player shows the song, also after
 * the other song is removed.
 */
@RunWith(RobolectricTestRunner::class)
class LocalMusicTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @After
    fun tearDown() {
        CoreManager.getCore(IPlayerCore::class.java).stop()
    }

    /** The songs on the device. */
    private val songs = mutableListOf<Array<Any>>(
        arrayOf(73_001L, "Night Song", "/sdcard/Music/night_song.mp3", 180_000L),
        arrayOf(73_002L, "Morning Song", "/sdcard/Music/morning_song.mp3", 120_000L))

    /** The device's media store with [songs] (Robolectric's is empty). */
    private val mediaStore = object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { songs.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun songsAreScannedAddedAndPlayedInTheRoom() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val owner = session.server.state.newUser()
        val me = screen.login()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; managers += me.uid }
        me.following += owner.uid
        screen.enter(room)
        screen.takeSeat(1)
        assertTrue(waitFor { AvRoomDataManager.get().isOwnerOnMic })

        screen.view<View>(R.id.iv_room_more).performClick()
        screen.tap(screen.activity.getString(R.string.music))
        screen.shown { it.id == R.id.music_list_more }!!.performClick()
        val player = screen.open(nextStarted(session.app)!!) as MusicPlayerListActivity
        // the empty list's words open the scan
        screen.tap(player.getString(R.string.roomtools_no_music_tips))
        val scan = screen.open(nextStarted(session.app)!!) as ScanLocalMusicListActivity
        scan.binding.refreshButton.performClick()
        assertTrue(waitFor { scan._genericQuickAdapter.data.size == 2 })
        for (position in 0 until 2) scan._genericQuickAdapter.getViewByPosition(position, R.id.add_remove_music_state_text_view)!!.performClick()
        scan.finish()

        val list = screen.open(android.content.Intent(session.app, MusicPlayerListActivity::class.java)) as MusicPlayerListActivity
        assertTrue(waitFor { list._genericQuickAdapter.data.map { it.songName }.toSet() == setOf("Night Song", "Morning Song") })
        list._binding.playPauseImageView.performClick()
        assertTrue(waitFor { CoreManager.getCore(IPlayerCore::class.java).state == IPlayerCore.STATE_PLAY })
        val playing = list._binding.songNameTextView.text.toString()
        assertTrue(playing in setOf("Night Song", "Morning Song"))
        // the engine's mixing reports its position: the screen's clock runs
        assertTrue(waitFor { list._binding.currentTimeTextView.text.toString() !in listOf("", "00:00") })
        // removing the other song leaves this one playing
        val other = list._genericQuickAdapter.data.indexOfFirst { it.songName != playing }
        list._genericQuickAdapter.getViewByPosition(other, R.id.music_state_remove_text_view)!!.performClick()
        assertTrue(waitFor { list._genericQuickAdapter.data.map { it.songName } == listOf(playing) })
        list.finish()
        // the room's own player shows the song
        val name = screen.view<TextView>(R.id.music_name)
        assertTrue("" + name.text + " " + name.isShown, waitFor { name.text.toString() == playing && name.isShown })
        // its volume slider shows inside it, with a track and a thumb; a drag up on it raises the player's volume
        val box = name.parent as MusicPlayerView
        val slider = box.binding.voiceSeekBar
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        assertTrue(waitFor { box.translationX == 0f })
        assertTrue(slider.isShown && slider.height > slider.width && slider.width > 0 && slider.progressDrawable != null && slider.thumb != null)
        assertTrue(at(slider)[0] >= at(box)[0] && at(slider)[0] + slider.width <= at(box)[0] + box.width &&
            at(slider)[1] >= at(box)[1] && at(slider)[1] + slider.height <= at(box)[1] + box.height)
        // a finger on the screen: down on the slider's middle, moved up to a tenth of its height, lifted
        fun touch(v: View, action: Int, y: Float) = screen.activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at(v)[0] + v.width / 2f, at(v)[1] + v.height * y, 0))
        val core = CoreManager.getCore(IPlayerCore::class.java)
        assertEquals(50, core.currentVolume)
        touch(slider, MotionEvent.ACTION_DOWN, 0.5f); touch(slider, MotionEvent.ACTION_MOVE, 0.1f); touch(slider, MotionEvent.ACTION_UP, 0.1f)
        // about nine tenths up the track (the track's pixel rounding differs between machines by a step)
        assertTrue("" + slider.progress, slider.progress in 88..92)
        assertEquals(slider.progress, core.currentVolume)
        // a tap on the volume mark leaves the box in place (a tap on its ground slides it away)
        val mark = box.findViewById<View>(R.id.music_speak_voice_image_view)
        touch(mark, MotionEvent.ACTION_DOWN, 0.5f); touch(mark, MotionEvent.ACTION_UP, 0.5f)
        assertFalse(waitFor(1) { box.translationX != 0f || !mark.isShown })
    }

    @Test
    fun aRescanDropsTheSongsDeletedFromTheDevice() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore)
        screen.login()
        val scan = screen.open(Intent(session.app, ScanLocalMusicListActivity::class.java)) as ScanLocalMusicListActivity
        scan.binding.refreshButton.performClick()
        assertTrue(waitFor { scan._genericQuickAdapter.data.size == 2 })
        // the morning song is deleted from the device, and the list scanned again
        songs.removeAt(1)
        scan.binding.refreshButton.performClick()
        assertTrue(waitFor { scan._genericQuickAdapter.data.size == 1 })
        scan.finish()
        // the list opened again shows the stored songs: only the one still on the device
        val again = screen.open(Intent(session.app, ScanLocalMusicListActivity::class.java)) as ScanLocalMusicListActivity
        assertEquals(listOf("Night Song"), again._genericQuickAdapter.data.map { it.songName })
    }

    @Test
    fun aDatabaseAtTheDeclaredSchemaVersionOpensWithItsSongs() {
        // the installed app's database, at the schema's version 2, holds a song in the player list
        val name = session.app.getDatabasePath("wego-client.db").path
        fun open() = Room.databaseBuilder(session.app, AppDatabase::class.java, name).allowMainThreadQueries().build()
        open().apply { musicDao().insert(LocalMusicInfo(localId = 73_001L, songName = "Night Song", isInPlayerList = true)); close() }
        SQLiteDatabase.openDatabase(name, null, SQLiteDatabase.OPEN_READWRITE).apply { version = 2; close() }
        // the updated app opens it as the app's database helper does (one per process: the other cases' stays open)
        assertEquals(listOf("Night Song"), open().musicDao().queryLocalMusicAll().map { it.songName })
    }
}
