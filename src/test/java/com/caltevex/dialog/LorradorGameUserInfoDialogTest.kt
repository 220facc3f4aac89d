package com.caltevex.dialog

import androidx.appcompat.app.AppCompatActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 56: a player's card shows that they are not followed yet; its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameUserInfoDialogTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun cardFollowsThePlayer() {
        val me = session.login()
        val ann = session.server.state.newUser()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LorradorGameUserInfoDialog(activity).apply { userId = ann.uid; show() }
        val follow = dialog._binding.attentionTextView
        assertTrue(waitFor { follow.text.toString() == session.app.getString(com.elronor.wego_core.R.string.attention) })

        follow.performClick()
        assertTrue(waitFor { follow.isSelected })
        assertEquals(setOf(ann.uid), me.following.toSet())
        assertEquals(session.app.getString(com.elronor.wego_core.R.string.has_attention), follow.text.toString())
    }
}
