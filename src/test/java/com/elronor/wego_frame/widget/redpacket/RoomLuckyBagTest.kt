package com.elronor.wego_frame.widget.redpacket

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.LuckyBag
import com.calvenor.standin.backend.bagView
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.activity.RoomRedPackageRecordActivity
import com.elronor.wego_frame.dialog.redpacket.RoomRedPacketDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * From the room's games button I send a lucky bag of the coins and count I pick (less the fee the sheet shows);
 * it floats in the room, I open it and get my share, and its details name it a room bag and list who grabbed what; the
 * sheet's rules read and close by their mark; another room's world bag passes on its banner, whole.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLuckyBagTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner's place among the room's parts is laid out with real text metrics
    fun sendGrabAndRecords() {
        val me = screen.login { gold = 100_000 }
        val room = session.server.state.roomOf(session.server.state.newUser().uid).apply { title = "Evening talk" }
        me.following += room.uid
        screen.enter(room)
        // no bag yet: no bag shows
        assertFalse(screen.view<View>(R.id.room_lucky_red_packet_view).isShown)

        // the icon shows once the room's games have loaded
        assertTrue(waitFor { screen.view<View>(R.id.iv_game_icon).isShown })
        screen.view<View>(R.id.iv_game_icon).performClick()
        screen.tap("Lucky bag")
        var sheet: RoomRedPacketDialogFragment? = null
        assertTrue(waitFor {
            sheet = RoomScreen.fragments(screen.activity.supportFragmentManager.fragments).filterIsInstance<RoomRedPacketDialogFragment>().firstOrNull()
            sheet?.isResumed == true
        })
        // the second amount and the second count offered
        val coins = sheet!!.binding.coinLayout.run { ((getChildAt(1) as ViewGroup).getChildAt(1)).performClick(); getData().toLong() }
        val count = sheet!!.binding.numberLayout.run { ((getChildAt(1) as ViewGroup).getChildAt(1)).performClick(); getData().toInt() }
        val tip = sheet!!.binding.coinTipText.text.toString()
        sheet!!.binding.sendRedPacketText!!.performClick()
        assertTrue(waitFor { session.server.state.luckyBags.values.any { it.uid == me.uid } })
        val bag = session.server.state.luckyBags.values.single { it.uid == me.uid }
        // the bag holds what the sheet said goes into it (the coins less the fee), and all the coins are paid
        assertEquals(screen.activity.getString(com.elronor.wego_component.R.string.tv_send_red_package_handing_fee_tips, bag.totalGold.toInt()), tip)
        assertEquals(count, bag.bagNum)
        assertTrue(bag.totalGold < coins)
        assertEquals(100_000 - coins, me.gold)

        // the bag floats in the room; opening it grabs my share
        val float = screen.view<RoomLuckyRedPacketView>(R.id.room_lucky_red_packet_view)
        assertTrue(waitFor { float.isShown && float.redPackageInfo?.luckyBagsId == bag.id && !float.cooldownActive })
        // a finger's tap, moving a pixel or two as fingers do, opens it too
        val touch = IntArray(2).also(float::getLocationOnScreen).map { it + 10f }
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2f, MotionEvent.ACTION_UP to 2f).forEach { (action, d) ->
            float.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, touch[0] + d, touch[1] + d, 0))
        }
        assertTrue(screen.shown { it.id == R.id.tv_open } != null)
        float.performClick()
        screen.shown { it.id == R.id.tv_open }!!.performClick()
        assertTrue(waitFor { bag.grabs.containsKey(me.uid) })
        val share = bag.grabs[me.uid]!!
        assertEquals(100_000 - coins + share, me.gold)
        assertTrue(screen.shown { it.id == R.id.tv_gold && (it as TextView).text.toString() == "$share" } != null)

        // its details name it a room bag and list my grab, with its time
        screen.shown { it.id == R.id.tv_receive_details }!!.performClick()
        val records = screen.open(nextStarted(session.app)!!) as RoomRedPackageRecordActivity
        val grabbed = records.getString(com.elronor.wego_core.R.string.receive_lucky_bag_count, share.toString())
        val at = TimeKit.getDateTimeStrByMoscow(bag.grabTimes[me.uid]!!, "yyyy-MM-dd HH:mm:ss")
        val total = records.getString(com.elronor.wego_core.R.string.lucky_bag_room_record_total, count, bag.totalGold)
        assertTrue(texts(records.window.decorView).toString(), waitFor { texts(records.window.decorView).containsAll(listOf(total, me.nick, grabbed, at)) })

        // Rules, from the sheet's mark: the title and the rules read whole on the card, and its close mark closes it
        screen.shown { it.id == R.id.iv_game_icon }!!.performClick()
        screen.tap("Lucky bag")
        screen.shown { it.id == R.id.imageRule && it.width > 0 }!!.performClick()
        val close = screen.shown { it.id == R.id.imageClose && it.rootView.findViewById<View>(R.id.textRule) != null }!!
        val card = close.rootView.findViewById<View>(R.id.imageBackground)
        val rules = close.rootView.findViewById<TextView>(R.id.textRule)
        assertEquals(screen.activity.getString(R.string.roomtools_lucky_bag_rules_title), close.rootView.findViewById<TextView>(R.id.rule_t).text.toString())
        assertTrue(rules.text.contains("5%") && rules.isShown && rules.layout.height <= rules.height - rules.totalPaddingTop - rules.totalPaddingBottom)
        val bounds = { v: View -> IntArray(2).also(v::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(listOf(close, rules).all { bounds(card).contains(bounds(it)) } && close.width > 0 && close.isEnabled)
        close.performClick()
        assertTrue(waitFor { !close.isAttachedToWindow })

        // a world lucky bag from another room, as the room socket announces it: its banner shows the sender's picture, nick, words and bag side by side
        val sender = session.server.state.newUser().apply { nick = "Nadia"; avatar = session.server.picture("avatar", 7) }
        val world = LuckyBag(session.server.state.nextId(), session.server.state.roomOf(sender.uid).uid, sender.uid, 9500, 0, System.currentTimeMillis(), "ALL")
        // frames follow the clock, so the banner's slide is seen as it goes (an idle looper would run it to its end at once)
        ShadowChoreographer.setPaused(true)
        session.server.socket!!.pushRoom(room, "sendMessageReport", obj("uid" to sender.uid, "custom" to obj("first" to 90, "second" to 3, "data" to bagView(session.server.state, world, me.uid))))
        val banner = screen.view<ViewGroup>(R.id.red_packet_banner_image_view_container)
        val parts = listOf(R.id.avatarView, R.id.textUserName, R.id.textSubContent, R.id.imageRedPacket).map { banner.findViewById<View>(it) }
        assertTrue(waitFor { banner.isShown && banner.width > 0 && bounds(banner).let { it.left >= 0 && it.right <= banner.rootView.width } && pictureShown(parts[0] as ImageView) != null })
        assertTrue(banner.top >= screen.view<View>(R.id.room_cover_view).bottom && banner.height in 1 until banner.rootView.height / 4)
        assertEquals("Nadia", (parts[1] as TextView).text.toString())
        assertTrue((parts[2] as TextView).text.toString(), (parts[2] as TextView).text.endsWith("sent a lucky bag 9500"))
        assertTrue(parts.all { p -> p.width > 0 && bounds(banner).contains(bounds(p)) && parts.none { it !== p && android.graphics.Rect.intersects(bounds(it), bounds(p)) } })
    }
}
