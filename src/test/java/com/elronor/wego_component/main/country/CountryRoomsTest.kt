package com.elronor.wego_component.main.country

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_core.main.live.LiveRoomInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: the continents list their countries; a country, then its continent, lists its open rooms. */
@RunWith(RobolectricTestRunner::class)
class CountryRoomsTest {
    @get:Rule val session = BackendSession()

    private class CountryView : ICountryView {
        @Volatile var continents: Map<String, MutableList<LiveRoomCountry>>? = null
        @Volatile var rooms: List<LiveRoomInfo>? = null
        override fun finish() {}
        override fun toast(resId: Int) {}
        override fun toast(message: String?) {}
        override fun dismissDialog() {}
        override fun onContinentCountriesResult(map: Map<String, MutableList<LiveRoomCountry>>?) { continents = map }
        override fun onCountryLiveRoomResult(list: MutableList<LiveRoomInfo>?) { rooms = list }
    }

    @Test
    fun countryThenContinentListsItsRooms() {
        session.login()
        val state = session.server.state
        for ((title, country) in listOf("Cairo" to "EG", "Delhi" to "IN", "Riyadh" to "SA")) {
            state.roomOf(state.newUser().uid).apply { this.title = title; this.country = country; open = true }
        }
        val view = CountryView()
        val presenter = CountryPresenter()
        presenter.attachMvpView(view)

        presenter.getAllContinentCountries()
        assertTrue(waitFor { view.continents != null })
        val india = view.continents!!.values.flatten().first { it.countryShort == "IN" }

        presenter.getCountyLiveRoom(1, india)
        assertTrue(waitFor { view.rooms != null })
        assertEquals(listOf("Delhi"), view.rooms!!.map { it.title })

        view.rooms = null
        presenter.getCountyLiveRoom(1, india.copy(countryFlag = false))
        assertTrue(waitFor { view.rooms != null })
        assertEquals(setOf("Delhi", "Riyadh"), view.rooms!!.map { it.title }.toSet())
    }
}
