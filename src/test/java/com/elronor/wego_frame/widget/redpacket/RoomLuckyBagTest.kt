package com.elronor.wego_frame.widget.redpacket

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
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

/**
 * Job 35: from the room's games button I send a lucky bag of the coins and count I pick; it floats in the room,
 * I open it and get my share, and its details list who grabbed what.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLuckyBagTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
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
        sheet!!.binding.sendRedPacketText!!.performClick()
        assertTrue(waitFor { session.server.state.luckyBags.values.any { it.uid == me.uid } })
        val bag = session.server.state.luckyBags.values.single { it.uid == me.uid }
        assertEquals(coins to count, bag.totalGold to bag.bagNum)
        assertEquals(100_000 - coins, me.gold)

        // the bag floats in the room; opening it grabs my share
        val float = screen.view<RoomLuckyRedPacketView>(R.id.room_lucky_red_packet_view)
        assertTrue(waitFor { float.isShown && float.redPackageInfo?.luckyBagsId == bag.id && !float.cooldownActive })
        float.performClick()
        screen.shown { it.id == R.id.tv_open }!!.performClick()
        assertTrue(waitFor { bag.grabs.containsKey(me.uid) })
        val share = bag.grabs[me.uid]!!
        assertEquals(100_000 - coins + share, me.gold)
        assertTrue(screen.shown { it.id == R.id.tv_gold && (it as TextView).text.toString() == "$share" } != null)

        // its details list my grab, with its time
        screen.shown { it.id == R.id.tv_receive_details }!!.performClick()
        val records = screen.open(nextStarted(session.app)!!) as RoomRedPackageRecordActivity
        val grabbed = records.getString(com.elronor.wego_core.R.string.receive_lucky_bag_count, share.toString())
        val at = TimeKit.getDateTimeStrByMoscow(bag.grabTimes[me.uid]!!, "yyyy-MM-dd HH:mm:ss")
        assertTrue(texts(records.window.decorView).toString(), waitFor { texts(records.window.decorView).containsAll(listOf(me.nick, grabbed, at)) })
    }
}
