package com.elronor.wego_frame.widget.rocket

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.elronor.wego_frame.RoomScreen
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Gifts in the room fill its rocket: past its show mark it shows with its growing bar, at its goal it launches and counts down; the first tap draws its reward, the second finds it empty; another room's rocket reward shows on its banner with its words. */
@RunWith(RobolectricTestRunner::class)
class RoomRocketTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banners' places among the room's parts are laid out with real text metrics
    fun launchedRocketRewardsOnceThenIsEmpty() {
        val owner = session.server.state.newUser()
        val me = screen.login { gold = 3000 }
        // the room's earlier gifts filled its rocket short of its show mark (8000 of its goal 10000); its owner is on seat 1
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; rocketWater = 7_500; members += owner.uid; mic(0).uid = owner.uid }
        me.following += owner.uid
        screen.enter(room)

        val rocket = screen.view<RoomRocketView>(R.id.room_rocket_view)
        val bar = screen.view<ProgressBar>(R.id.pb_rocket_level)
        val countdown = screen.view<TextView>(R.id.tv_rocket_time)
        assertTrue(waitFor { !rocket.isShown })
        // each Rocket (1000 gold) I send the owner from the gift panel fills it: it shows with its bar, which grows; at its goal it launches and counts down
        fun sendRocket() {
            screen.view<View>(R.id.iv_gift).performClick()
            generateSequence(screen.shown { it is TextView && it.text.toString() == "Rocket" }) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
            screen.shown { it.id == R.id.gift_send_text_view && it.isEnabled }!!.performClick()
        }
        // the share of the bar drawn in its fill's colour
        fun fill() = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
            .let { b -> (0 until b.width).count { x -> b.getPixel(x, b.height / 2) == b.getPixel(0, b.height / 2) } / b.width.toFloat() }
        sendRocket()
        assertTrue(waitFor { rocket.isShown && bar.isShown && bar.progress == 25 })
        assertEquals(0.25f, fill(), 0.05f)
        sendRocket()
        assertTrue(waitFor { bar.isShown && bar.progress == 75 && !countdown.isShown })
        assertEquals(0.75f, fill(), 0.05f)
        sendRocket()
        assertTrue(waitFor { rocket.canDraw && countdown.isShown && countdown.text.matches(Regex("0[01]:\\d\\d")) && !bar.isShown })
        fun tap() {
            val now = SystemClock.uptimeMillis()
            rocket.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            rocket.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        tap()
        assertTrue(waitFor { me.gold == 100L })
        assertEquals(500L, room.rocketWater)
        assertTrue(screen.shown { it.id == R.id.tv_gift_name && (it as TextView).text.contains("100") } != null)
        screen.shown { it.id == R.id.iv_button }!!.performClick()

        tap()
        assertTrue(screen.shown { it.id == R.id.iv_empty } != null)
        assertEquals(100L, me.gold)

        // another room's rocket reward, pushed to me, slides in across the screen under the room's top row, not over the rest:
        // its words stand between its ends, where its slots show the room's picture and the gift's
        val far = session.server.state.roomOf(session.server.state.newUser().uid).apply { title = "Night owls"; avatar = session.server.picture("avatar", 5) }
        val reward = obj("avatar" to far.avatar, "title" to far.title, "giftName" to "Crown", "url" to session.server.picture("gift", 3),
            "roomUid" to "${far.uid}", "roomId" to "${far.roomId}")
        ShadowChoreographer.setPaused(true) // the banner's animations go frame by frame with the clock, not all at once
        session.server.socket!!.push(me.uid, "roomRocketReward", obj("custom" to obj("data" to BackendServer.toJson(reward)), "timestamp" to System.currentTimeMillis()))
        val banner = screen.view<View>(R.id.rocket_banner_image_view_container)
        val art = banner.findViewById<SVGAImageView>(R.id.banner_image_view)
        val words = banner.findViewById<TextView>(R.id.banner_text_view)
        assertTrue(waitFor { banner.isShown && banner.translationX == 0f && words.isShown && art.dynamic?.slots.orEmpty().size == 2 })
        assertEquals("Night owls won Crown from the rocket", words.text.toString())
        val (picture, gift) = art.dynamic!!.slots.map { it as Bitmap }
        assertTrue(banner.width == banner.rootView.width && banner.top >= screen.view<View>(R.id.room_cover_view).bottom &&
            art.height in maxOf(picture.height, gift.height) until banner.rootView.height / 4)
        assertTrue(words.width > 0 && words.left >= picture.width && words.right <= art.width - gift.width && words.top >= art.top && words.bottom <= art.bottom)
    }
}
