/*
 * View contract for the country screen: finish, toasts and dialog dismissal are required, while
 * the continent map, room list and fallback recommendation callbacks have empty default bodies.
 */
package com.elronor.wego_component.main.country

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_core.main.live.LiveRoomInfo

interface ICountryView : MvpView {
    fun finish()

    fun toast(resId: Int)

    fun toast(message: String?)

    fun dismissDialog()

    /**所有国家或大洲*/
    fun onContinentCountriesResult(map: Map<String, MutableList<LiveRoomCountry>>?) {

    }

    /**根据国家或大洲获取对应的房间列表*/
    fun onCountryLiveRoomResult(list: MutableList<LiveRoomInfo>?) {

    }

    /**获取为空的时候，获取热门房间推荐的数据数据*/
    fun onCountryLiveRoomRecommendResult(list: MutableList<LiveRoomInfo>?) {

    }

}
