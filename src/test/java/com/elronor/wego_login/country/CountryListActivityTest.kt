/*
 * Exercises the country picker that the phone-login screen opens for a result. The picker is built
 * from the captured request Intent, waits for the backend's four countries, is filtered by a
 * search, and then a row is tapped. Robolectric does not pass results between activities by
 * itself. So the test lays out the list to get a row it can click, reads the picker's result code
 * and Intent from its shadow, and hands them back with receiveResult. The dialling code label must
 * then read +91.
 */
package com.elronor.wego_login.country

import android.app.Activity
import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.open
import com.elronor.wego_login.activity.login.LoginActivity
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone login's dialling code opens the backend's countries; a search narrows them and a tap sets the code. */
@RunWith(RobolectricTestRunner::class)
class CountryListActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun searchThenTapSetsTheDiallingCode() {
        // Signing out makes the login screen open, and storage is granted because that screen asks
        // for it at once.
        session.auth.logout()
        shadowOf(session.app).grantPermissions(*app.permissions.PermissionRegistry.storagePermissions)
        session.open(LoginActivity::class.java).binding.signMobileTextView.performClick()
        val phone = session.open(PhoneNumberLoginActivity::class.java, nextStarted(session.app))
        phone.binding.phoneCountryCodeTextView.performClick()
        // The recorded request keeps the Intent and request code that are needed to return the
        // result later.
        val request = shadowOf(phone).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(CountryListActivity::class.java, request.intent).setup().get()
        val adapter = activity._genericQuickAdapter
        // The countries load from the backend, so the list size is polled until it reaches the
        // four served.
        assertTrue(waitFor { adapter.data.size == 4 })

        // Only India may match indi, so the search ignores the case of the capital I.
        activity._binding.etSearch.setText("indi")
        activity._binding.btSearch.performClick()
        assertEquals(listOf("India"), adapter.data.map { it.countryName })

        val list = adapter.recyclerView
        // Without a measure and layout pass the RecyclerView has no child views, so it is given a
        // 1080 by 1920 size to create the row that is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // This delivers the picker's result to the phone screen's onActivityResult, as the system
        // would on return.
        shadowOf(phone).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals("+91", phone.binding.phoneCountryCodeTextView.text.toString())
    }
}
