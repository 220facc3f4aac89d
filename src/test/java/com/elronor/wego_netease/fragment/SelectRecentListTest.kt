/*
 * Sends dress-ups from the mall to contacts picked from a list of recent chats. The test reaches
 * the mall through the home screen's fourth tab. The local send helper picks an item, opens the
 * picker, picks a contact and confirms the dialog. The outcome is read from the server user's gold
 * and from the dress-up cards that cards finds in the LocalIm history.
 */
package com.elronor.wego_netease.fragment

import android.view.View
import android.view.ViewGroup
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.elronor.wego_netease.openHome
import com.elronor.wego_netease.openNext
import com.elronor.wego_netease.row
import com.netease.nimlib.local.LocalIm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectRecentListTest {
    @get:Rule val session = BackendSession()

    /**
     * The dress-up mall's send lists my recent contacts; the one picked gets the
     * dress-up and, through the NIM provider, its chat card; a dress-up the coins can't pay is
     * refused and sends no card.
     */
    @Test
    fun pickedRecentContactGetsTheDressUpAndItsCard() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val bob = session.server.state.newUser().apply { nick = "Bob" }
        // Starting with 150 gold leaves 50 after the first gift, so that item costs 100. The
        // second item must cost more than the 50 left.
        val me = session.login { gold = 150 }
        // Alice and Bob are put on my recent list, which is where the picker's rows come from.
        me.recently += alice.uid
        me.recently += bob.uid
        val home = session.openHome().get()
        // Child 3 of the tab bar is the fourth tab, the one that holds mallLinearLayout.
        home.findViewById<ViewGroup>(R.id.main_tab_view).getChildAt(3).performClick()
        assertTrue(waitFor { home.findViewById<View>(R.id.mallLinearLayout) != null })
        // Each call takes one queued intent, so the queue is drained here. The next one read is
        // then the one the mall click starts.
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        home.findViewById<View>(R.id.mallLinearLayout).performClick()
        session.openNext().findViewById<View>(R.id.entryHeadWearImageView).performClick()
        val mall = session.openNext()
        assertTrue(waitFor { "Wings" in texts(mall.window.decorView) })
        // The dress-up cards are the messages between that user and me whose attachment is a
        // GoodsGiveAttachment.
        fun cards(to: com.calvenor.standin.backend.User) =
            LocalIm.get().history(to.uid.toString(), me.uid.toString()).filter { it.attachment is GoodsGiveAttachment }

        // The picker is returned so the caller can look for the refusal text on it.
        fun send(item: String, to: String): android.app.Activity {
            row(mall.window.decorView, item).performClick()
            mall.findViewById<View>(R.id.tv_send).performClick()
            val picker = session.openNext()
            assertTrue(waitFor { texts(picker.window.decorView).containsAll(listOf("Alice", "Bob")) })
            row(picker.window.decorView, to).findViewById<View>(R.id.send_text_view).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The confirm dialog must name the chosen contact before it is accepted.
            assertTrue("Send to $to" in texts(dialog.window!!.decorView).joinToString())
            dialog.findViewById<View>(R.id.tv_send).performClick()
            return picker
        }
        send("Halo", "Bob")
        assertTrue(waitFor { cards(bob).size == 1 })
        // 150 - 100 = 50 gold left after the Halo went to Bob.
        assertEquals(50L, me.gold)

        val picker = send("Wings", "Alice")
        assertTrue(waitFor { session.app.getString(R.string.dress_up_mall_coin_lack) in texts(picker.window.decorView) })
        // The refused gift leaves the gold at 50.
        assertEquals(50L, me.gold)
        // Alice got no card from the refused Wings, and Bob still has exactly one.
        assertEquals(listOf(0, 1), listOf(alice, bob).map { cards(it).size })
    }
}
