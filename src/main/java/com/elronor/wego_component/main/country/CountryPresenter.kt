/*
 * Connects the country screen to CountryModel: it loads the continent map and, for a chosen
 * LiveRoomCountry, one page of live rooms, and reports results through the ICountryView callbacks.
 * A failure shows the server message as a toast, and a failed room request also reports a null
 * recommendation list.
 */
package com.elronor.wego_component.main.country

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.main.live.LivePagerInfo
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

class CountryPresenter : BaseMvpPresenter<ICountryView>() {
    private val countryModel by lazy(LazyThreadSafetyMode.NONE) {
        CountryModel()
    }

    /**获取所有国家或大洲*/
    fun getAllContinentCountries() {
        countryModel.getAllContinentCountries(object : HttpRequestCallBack<Map<String, MutableList<LiveRoomCountry>>>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.toast(message)
            }

            override fun onSuccess(message: String?, response: Map<String, MutableList<LiveRoomCountry>>?) {
                mvpView?.onContinentCountriesResult(response)
            }
        })
    }

    /**获取国家或大洲的列表房间数据*/
    fun getCountyLiveRoom(pageNumber: Int, country: LiveRoomCountry) {
        // A null countryFlag counts as a country. A country sends countryShort, or empty text when
        // that is null; otherwise continentGroup is sent, and a null group becomes the text "null"
        // through the string template.
        val selectType = (country.countryFlag ?: true)
        val continentCountry = if (selectType) {
            "${country.countryShort ?: ""}"
        } else {
            "${country.continentGroup}"
        }
        countryModel.getCountyLiveRoom(continentCountry, selectType, pageNumber, object : HttpRequestCallBack<LivePagerInfo>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.toast(message)
                mvpView?.onCountryLiveRoomRecommendResult(null)
            }

            override fun onSuccess(message: String?, response: LivePagerInfo?) {
                val countriesRoomVos = response?.continentCountriesRoomVos
                val roomRecommendVos = response?.roomRecommendVos
                // When the page has no country rooms (null or empty), the recommended rooms are
                // reported instead and may be null; otherwise the country rooms go to
                // onCountryLiveRoomResult.
                if (countriesRoomVos.isNullOrEmpty()) {
                    mvpView?.onCountryLiveRoomRecommendResult(roomRecommendVos?.toMutableList())
                } else {
                    mvpView?.onCountryLiveRoomResult(countriesRoomVos.toMutableList())
                }
            }
        })
    }
}
