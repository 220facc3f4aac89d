package com.elronor.wego_frame.dialog.redpacket

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.manager.room.AvRoomDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 35: sending a lucky bag from the room's lucky-bag sheet puts it in the room at the backend and takes its gold. */
@RunWith(RobolectricTestRunner::class)
class RoomRedPacketDialogFragmentTest {

    // blankj's activity list on this app, the room IM client on this backend (signed in, the app logs in to it)
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun sendsALuckyBagToTheRoom() {
        val me = session.login { gold = 100_000 }
        val state = session.server.state
        val room = state.roomOf(state.newUser().uid).apply { members += me.uid }
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()

        val sheet = RoomRedPacketDialogFragment()
        sheet.show(activity.supportFragmentManager, "luckyBag")
        assertTrue(waitFor { sheet.isResumed })
        val coins = (sheet.binding.coinLayout.getChildAt(1) as ViewGroup).getChildAt(1)
        coins.performClick()
        val total = sheet.binding.coinLayout.getData().toLong()
        sheet.binding.sendRedPacketText!!.performClick()

        assertTrue(waitFor { state.luckyBags.values.any { it.roomUid == room.uid && it.uid == me.uid } })
        val bag = state.luckyBags.values.single { it.uid == me.uid }
        assertEquals(total, bag.totalGold)
        assertEquals(sheet.binding.numberLayout.getData().toInt(), bag.bagNum)
        assertEquals(100_000 - total, me.gold)
        assertTrue(waitFor { !sheet.isAdded })
    }
}
