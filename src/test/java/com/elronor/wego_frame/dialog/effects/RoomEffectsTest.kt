/*
 * An admin seated on seat 1 plays sound effects 0 and 2 from the room's tools. Each effect must
 * start exactly one media player that reads that effect's asset. The tools then toggle the banner
 * and gift-effect switches kept in DemoCache, which the test first sets on. Turning a switch off
 * goes through a confirm tap. Turning the banner back on needs no confirm and leaves the
 * gift-effect switch off.
 */
package com.elronor.wego_frame.dialog.effects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * An admin on a seat plays two sound effects into the room from the room's tools; the tools turn the fun
 * banners and the gift effects off (after a confirmation) and on again.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEffectsTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun effectsPlayAndSwitchesTurnOffAndOn() {
        val owner = session.server.state.newUser()
        val me = screen.login()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; managers += me.uid }
        me.following += owner.uid
        screen.enter(room)
        screen.takeSeat(1)
        // The backend's seat and the app's own flag must both agree before the tools are used.
        assertTrue(waitFor { room.mic(1).uid == me.uid && AvRoomDataManager.get().isOwnerOnMic })

        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Every data source gets a 300 ms duration and no preparation delay, so the player can
        // start as soon as it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // a sound in the app's package is told by its place there
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        val tools = { screen.view<View>(R.id.iv_room_more).performClick() }
        for (effect in listOf(0, 2)) {
            tools(); screen.tap(screen.activity.getString(R.string.input_panel_effect))
            val list = screen.shown { it.id == R.id.rv_list } as RecyclerView
            assertTrue(waitFor { list.findViewHolderForAdapterPosition(effect) != null })
            list.findViewHolderForAdapterPosition(effect)!!.itemView.performClick()
            assertTrue(waitFor { players.size == 1 && players[0].state == ShadowMediaPlayer.State.STARTED })
            // The leading /assets/ is removed because openFd takes a path inside the assets
            // folder. Both descriptors go through the transform set above, so the check compares
            // the asset's offset in the package.
            session.app.assets.openFd(SoundEffectsConfig.soundEffectsInfos[effect].assertsPath.removePrefix("/assets/")).use { asset ->
                assertEquals(DataSource.toDataSource(asset.fileDescriptor, asset.startOffset, asset.length), players.single().dataSource)
            }
            // Cleared so that the next round's check sees only the player its own effect creates.
            players.clear()
        }

        DemoCache.saveRoomFunBannerSwitch(true)
        DemoCache.saveRoomFunGiftEffectSwitch(true)
        val confirm = screen.activity.getString(com.elronor.wego_component.R.string.confirm)
        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_off_banner)); screen.tap(confirm)
        assertTrue(waitFor { !DemoCache.getRoomFunBannerSwitch() })
        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_off_gift_effect)); screen.tap(confirm)
        assertTrue(waitFor { !DemoCache.getRoomFunGiftEffectSwitch() })
        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_on_banner))
        assertTrue(waitFor { DemoCache.getRoomFunBannerSwitch() })
        // Turning the banner on leaves the gift-effect switch as it was.
        assertFalse(DemoCache.getRoomFunGiftEffectSwitch())
    }
}
