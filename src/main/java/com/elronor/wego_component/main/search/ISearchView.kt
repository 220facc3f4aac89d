/*
 * Declares what a search screen must do for its presenter. Both result callbacks have empty
 * default bodies, so a view overrides only the ones it needs.
 */
package com.elronor.wego_component.main.search

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.main.search.SearchRoomInfoParent

interface ISearchView : MvpView {
    fun toast(msgId: Int)
    fun toast(msg: String?)
    fun dismissDialog()
    fun finish()
    fun onCountryLiveRoomResult(countryLiveRoomList: MutableList<LiveRoomInfo>?){}
    fun onSearchRoomResult(roomInfoParent: SearchRoomInfoParent?, roomType: Int){}
}
