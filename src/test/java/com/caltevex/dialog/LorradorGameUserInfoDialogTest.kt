package com.caltevex.dialog

import androidx.appcompat.app.AppCompatActivity
import com.calvenor.standin.backend.BackendServer
import com.caltevex.GamesTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 56: a player's card shows that they are not followed yet; its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameUserInfoDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = GamesTestKit.start(app) }

    @After
    fun tearDown() = GamesTestKit.stop(server)

    @Test
    fun cardFollowsThePlayer() {
        val me = GamesTestKit.login(server)
        val ann = server.state.newUser()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LorradorGameUserInfoDialog(activity).apply { userId = ann.uid; show() }
        val follow = dialog._binding.attentionTextView
        assertTrue(GamesTestKit.waitFor { follow.text.toString() == app.getString(com.elronor.wego_core.R.string.attention) })

        follow.performClick()
        assertTrue(GamesTestKit.waitFor { follow.isSelected })
        assertEquals(setOf(ann.uid), me.following.toSet())
        assertEquals(app.getString(com.elronor.wego_core.R.string.has_attention), follow.text.toString())
    }
}
