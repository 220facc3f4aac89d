package com.elronor.wego_frame.widget.games

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's activity banner, beside the room's title, seats and chat, opens its game page in the games sheet (its tiles show their pictures); the games button opens an H5 game's page. */
@RunWith(RobolectricTestRunner::class)
class RoomGamesTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun bannerAndGameListOpenTheirPages() {
        val me = screen.login()
        session.server.state.activityBanners += listOf(1, 2).map { obj("actAlertVersion" to "1", "actId" to it, "actName" to "game $it",
            "alertWin" to false, "alertWinLoc" to 0, "alertWinPic" to session.server.picture("game", it), "channel" to 0, "gender" to 0, "group" to "", "skipType" to 3, "skipUrl" to "${session.server.baseUrl}/game/$it", "visible" to 1) }
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        screen.enter(room)

        // the banner page shown now
        val pager = screen.view<BannerViewPager<*>>(R.id.gamesBannerViewPager)
        assertTrue(waitFor { pager.data.size == 2 })
        // it keeps to its own place: the title, the seats and the chat show beside it
        val banner = Rect().also { assertTrue(screen.view<View>(R.id.gamesBannerView).getGlobalVisibleRect(it)) }
        for (id in listOf(R.id.room_name_text_view, R.id.micro_container, R.id.message_channel_view)) {
            val box = Rect()
            assertTrue(screen.view<View>(id).getGlobalVisibleRect(box) && !Rect.intersects(banner, box))
        }
        var page: View? = null
        assertTrue(waitFor { page = RoomScreen.find(pager) { it.parent is RecyclerView && it.hasOnClickListeners() }; page != null })
        val shown = (page!!.parent as RecyclerView).getChildAdapterPosition(page!!)
        page!!.performClick()
        var sheet: GamesBottomSheetDialogFragment? = null
        assertTrue(waitFor {
            sheet = RoomScreen.fragments(screen.activity.supportFragmentManager.fragments).filterIsInstance<GamesBottomSheetDialogFragment>().firstOrNull()
            sheet?.isResumed == true
        })
        assertEquals("${session.server.baseUrl}/game/${shown + 1}", shadowOf(sheet!!.webView).lastLoadedUrl)
        val tiles = sheet!!.requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
        assertTrue(waitFor { RoomScreen.all(tiles).filterIsInstance<ImageView>().map { pictureShown(it) } == listOf(1, 2).map { session.server.picture("game", it) } })
        sheet!!.dismiss()

        // the games button lists the lucky bag and the 777 game, whose page opens over the room
        screen.view<View>(R.id.iv_game_icon).performClick()
        screen.tap("777")
        val web = nextStarted(session.app)!!
        assertEquals("${session.server.baseUrl}/game/777", web.getStringExtra("webUrl"))
    }
}
