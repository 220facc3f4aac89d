package com.elronor.wego_user.activity.pwd

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.User
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_user.constants.VerifyType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 79: a new phone number, once its SMS code is entered, is bound to my account. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneCodeTest {

    private lateinit var session: BackendSession
    private lateinit var me: User

    @Before
    fun setUp() {
        session = BackendSession()
        me = session.login()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun newNumberIsBound() {
        // What the new-number screen's next button sends (PhoneNumberClickListener).
        val intent = Intent(session.app, UserVerifyCodeRequestedActivity::class.java).putExtra("phoneNumber", "5550179")
            .putExtra("type", VerifyType.BIND_PHONE.value).putExtra("countryInfo", CountryInfo().apply { countryCode = "20"; countryShort = "EG" })
        val codeScreen = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, intent).setup().get()
        assertTrue(waitFor { session.server.state.smsCodes["20-5550179"] != null })
        codeScreen.findViewById<TextView>(R.id.phone_number_edit_text).text = session.server.state.smsCodes["20-5550179"]
        codeScreen.findViewById<View>(R.id.next_step_text_view).performClick()
        assertTrue(waitFor { me.phone == "20-5550179" })
        assertEquals(me.uid, session.server.state.accounts["phone:20-5550179"])
    }
}
