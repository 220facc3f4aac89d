package com.elronor.wego_frame.dialog.user

import androidx.fragment.app.FragmentActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.manager.room.AvRoomDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 30: a room member's card shows their profile from the backend, and its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class RoomUserInfoDialogTest {

    // blankj's activity list on this app, the room IM client on this backend (signed in, the app logs in to it)
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun cardShowsAndFollowsTheMember() {
        val me = session.login()
        val state = session.server.state
        val owner = state.newUser().apply { nick = "Singer" }
        val room = state.roomOf(owner.uid).apply { members += listOf(me.uid, owner.uid) }
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val card = RoomUserInfoDialog(activity).apply { userId = owner.uid; show() }
        assertTrue(waitFor { card.userInfo != null })
        assertEquals("Singer", card._binding.userNameTextView.text.toString())
        // the card asks whether I follow them: its follow button shows once the answer is in
        assertTrue(waitFor { card._binding.attentionTextView.text.isNotEmpty() })
        assertFalse(card._binding.attentionTextView.isSelected)
        card._binding.attentionTextView.performClick()
        assertTrue(waitFor { card._binding.attentionTextView.isSelected })
        assertTrue(owner.uid in me.following)
    }
}
