package com.elronor.wego_login.country

import android.app.Activity
import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.country.CountryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: the country list shows the backend's countries; a search narrows it and a tap returns the country. */
@RunWith(RobolectricTestRunner::class)
class CountryListActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun searchThenTapReturnsTheCountry() {
        val activity = Robolectric.buildActivity(CountryListActivity::class.java).setup().get()
        val adapter = activity._genericQuickAdapter
        assertTrue(waitFor { adapter.data.size == 4 })

        activity._binding.etSearch.setText("indi")
        activity._binding.btSearch.performClick()
        assertEquals(listOf("India"), adapter.data.map { it.countryName })

        val list = adapter.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("IN", shadowOf(activity).resultIntent.getParcelableExtra<CountryInfo>("selectedCountry")?.countryShort)
    }
}
