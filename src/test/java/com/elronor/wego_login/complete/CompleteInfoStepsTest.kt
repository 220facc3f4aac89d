/*
 * Drives profile completion for a signed-in user with no gender through the gender, birthday and
 * nick screens in that order. Each screen is built from the Intent the previous one fired, taken
 * with nextStarted. The test passes only when the user record returned by login shows the saved
 * nick and gender and home is the next activity started.
 */
package com.elronor.wego_login.complete

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.open
import com.elronor.wego_main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An account with no gender is led from the launcher through gender, birthday and nick; the profile is saved and home opens. */
@RunWith(RobolectricTestRunner::class)
class CompleteInfoStepsTest {
    @get:Rule val session = BackendSession()

    @Test
    fun threeStepsSaveTheProfileThenOpenHome() {
        // Setting gender to 0 gives the account with no gender that this flow is for.
        val me = session.login().apply { gender = 0 }
        val gender = session.open(CompleteInfoStepGenderActivity::class.java)
        // Next waits for a gender.
        assertFalse(gender.findViewById<android.view.View>(com.calvenor.android.R.id.choose_gender_next_text_view).isEnabled)
        // Picking female is what enables Next; it is later saved as gender 2.
        gender.findViewById<android.view.View>(com.calvenor.android.R.id.female).performClick()
        gender.findViewById<android.view.View>(com.calvenor.android.R.id.choose_gender_next_text_view).performClick()

        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        val birth = Robolectric.buildActivity(CompleteInfoStepBirthActivity::class.java, nextStarted(session.app)).setup().get()
        // DatePicker months are zero-based, so this sets 5 March 2001.
        birth.findViewById<android.widget.DatePicker>(com.calvenor.android.R.id.date_picker).updateDate(2001, 2, 5)
        birth.findViewById<android.view.View>(com.calvenor.android.R.id.next_button).performClick()

        val nick = Robolectric.buildActivity(CompleteInfoStepNickActivity::class.java, nextStarted(session.app)).setup().get()
        // The spaces around the name are typed on purpose: the saved nick must come out trimmed to
        // Layla.
        nick.findViewById<android.widget.EditText>(com.calvenor.android.R.id.user_nick_edit_text).setText("  Layla ")
        nick.findViewById<android.view.View>(com.calvenor.android.R.id.next_button).performClick()

        // The save is asynchronous, so the nick is polled; gender is checked only once the nick
        // has arrived.
        assertTrue(waitFor { me.nick == "Layla" })
        assertEquals(2, me.gender)
        assertEquals(MainActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }
}
