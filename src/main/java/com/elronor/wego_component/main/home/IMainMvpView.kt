/*
 * View contract for the main home screen: finish, toasts and dialog dismissal must be implemented.
 * Callbacks for room exit, the sign-in mission dialog, countries, app version, live room lists,
 * live status and agency info all have empty defaults.
 */
package com.elronor.wego_component.main.home

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.initial.LiveStatus
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.main.mission.MissionsInfo

interface IMainMvpView : MvpView {
    fun finish()

    fun toast(resId: Int)

    fun toast(message: String?)

    fun dismissDialog()

    fun onRoomExit() {

    }

    /**
     * 显示任务dialog
     * @param info 任务信息
     */
    fun showSignInMissionDialog(info: MissionsInfo?) {

    }

    fun onRefreshCountriesData(countries: MutableList<LiveRoomInfo>?) {

    }

    fun onGetAppVersionResult(info: AppUpdateInfo?) {

    }

    fun onFetchLivePagerExploreListDataResult(list: MutableList<LiveRoomInfo>?) {

    }

    /**
     * Unlike the explore-list callback, this one also receives a page number, nextPageNum, along
     * with the list.
     */
    fun onFetchLivePagerMineInfoResult(nextPageNum: Int, list: MutableList<LiveRoomInfo>?) {

    }

    fun getLiveStatusResult(liveStatus: MutableList<LiveStatus>?) {

    }

    fun onGetUserAgencyInfoResult(agency: Agency) {

    }

}
