package com.elronor.wego_frame.dialog.effects

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 38: the app start copies the effect sounds out of the assets; a tap in the room's effect sheet plays one through the RTC engine and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class SoundEffectsDialogTest {
    @get:Rule val session = BackendSession()

    @Test
    fun effectIsCopiedAndPlayed() {
        val whistle = SoundEffectsConfig.soundEffectsInfos[0]
        val size = session.app.assets.openFd("effects/whistle.mp3").use { it.length }
        assertTrue(waitFor { File(whistle.filePath).length() == size })

        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // a sound in the app's package is told by its place there
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        // In a room, the room's entry has started the RTC engine.
        RtcEngineManager.get().initRtcEngine()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val sheet = SoundEffectsDialog(activity).apply { show() }
        val list = sheet.findViewById<RecyclerView>(R.id.rv_list)!!
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertFalse(sheet.isShowing)
        val played = players.single()
        assertEquals(ShadowMediaPlayer.State.STARTED, played.state)
        session.app.assets.openFd("effects/whistle.mp3").use { asset ->
            assertEquals(DataSource.toDataSource(asset.fileDescriptor, asset.startOffset, asset.length), played.dataSource)
        }
    }
}
