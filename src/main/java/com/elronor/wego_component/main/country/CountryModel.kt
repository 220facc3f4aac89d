/*
 * Makes the two GET requests behind the country screen: the continent-to-countries map, and one
 * page of live rooms for a chosen country or continent. Results go to the caller's callback.
 */
package com.elronor.wego_component.main.country

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.main.live.LivePagerInfo
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider

class CountryModel : BaseMvpModel() {

    fun getAllContinentCountries(callBack: HttpRequestCallBack<Map<String, MutableList<LiveRoomCountry>>>) {
        get(UriProvider.getAllContinentCountries(), defaultParams, callBack)
    }

    fun getCountyLiveRoom(continentCountry: String, selectType: Boolean, pageNumber: Int, callBack: HttpRequestCallBack<LivePagerInfo>) {
        val params = defaultParams.apply {
            put("continentCountry", continentCountry)
            put("selectType", selectType.toString())
            put("pageNumber", pageNumber.toString())
            // The page size is fixed at 20, so pageNumber picks which block of 20 rooms comes
            // back; selectType is sent as the text true or false.
            put("pageSize", "20")
        }
        get(UriProvider.getCountyLiveRoom(), params, callBack)
    }

}
