/*
 * Connects the home screen view to HomeModel and LorradorGameModel. Each public method starts one
 * request and gives it a callback, and that callback passes the result, or null, to mvpView.
 * Results are dropped when no view is attached. The first page of the explore list is turned into
 * one mixed adapter list of banner, ranks, country and title rows. online() also runs the SUD game
 * check, which stores the returned data in SUDGameDataManager and then posts an event.
 */
package com.elronor.wego_component.main.home

import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.lorrador.LorradorGameModel
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.initial.LiveStatus
import com.elronor.wego_core.main.live.ListTitle
import com.elronor.wego_core.main.live.ListTitleType
import com.elronor.wego_core.main.live.LivePagerInfo
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.main.mission.MissionsInfo
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.event.LorradorOnlineEvent
import kotlin.LazyThreadSafetyMode
import com.drake.channel.sendEvent

class MainPresenter : BaseMvpPresenter<IMainMvpView>() {

    /**
     * With LazyThreadSafetyMode.NONE the model is created on first use without locking, so that
     * first access should come from a single thread.
     */
    private val homeModel by lazy(LazyThreadSafetyMode.NONE) { HomeModel() }

    private val lorradorGameModel by lazy(LazyThreadSafetyMode.NONE) { LorradorGameModel() }

    /**
     * 检查是否有正在玩的 SUD 小游戏
     */
    private fun fetchSUDMiniGameOnline() {
        // Only onSuccess is overridden, so a failed check stores nothing and sends no event.
        lorradorGameModel.lorradorGamePlayingCheck(object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(message: String?, info: SUDGamePlayInfo?) {
                if (info == null) {
                    LogUtil.d("fetchSUDMiniGameOnline", "response is null or empty.")
                    return
                }
                // 更新 SUD 小游戏数据
                SUDGameDataManager.putSUDGameData(SUDGameData.init(info))
                // 通知監聽
                sendEvent(LorradorOnlineEvent.sudMiniGamePlayingCheck())
            }
        })
    }

    /**
     * 检查app版本
     */
    fun checkAppVersion() {
        homeModel.checkAppVersion(object :
            HttpRequestCallBack<AppUpdateInfo>() {
            override fun onFailure(code: Int, message: String?) {
                // Both a failure and a successful reply with null info reach the view as null, so
                // the view cannot tell them apart.
                mvpView?.onGetAppVersionResult(null)
                LogUtil.i("MainPresenter", "checkAppVersion code:$code msg:$message")
            }


            override fun onSuccess(message: String?, info: AppUpdateInfo?) {
                mvpView?.onGetAppVersionResult(info)

            }
        })
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        homeModel.exitRoom()
        // The view is told about the exit right after homeModel.exitRoom() is called, without
        // waiting for any result from it.
        mvpView?.onRoomExit()
    }


    /**
     * 获取直播广场数据
     */
    fun getLivePagerExploreListData(pageNum: Int = 1) {
        homeModel.getLivePagerExploreListData(pageNum, currentUserInfo, object :
            HttpRequestCallBack<LivePagerInfo>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onFetchLivePagerExploreListDataResult(null)
            }

            override fun onSuccess(message: String?, info: LivePagerInfo?) {
                if (info == null) {
                    mvpView?.onFetchLivePagerExploreListDataResult(null)
                    return
                }
                val roomRecommendList = info.roomRecommendVos
                // Only page 1 gets header sections. Later pages (see the else branch at the end)
                // receive only the recommended rooms.
                if (pageNum == 1) {
                    val bannerList = info.banners

                    val leftRank = info.leftRanks
                    val rightRank = info.rightRanks

                    // 所有国家
                    val countryTitle = ListTitle(
                        StringUtils.getString(R.string.home_live_pager_country),
                        StringUtils.getString(R.string.home_live_pager_country_more),
                        R.drawable.icon_global, R.drawable.icon_more_right,
                        ListTitleType.Country, R.drawable.icon_more_right_bg
                    )

                    val countryList = info.continentCountryVOS

                    // 热点房间
                    val tagTitle =
                        ListTitle(
                            StringUtils.getString(R.string.home_live_pager_hot_room), null,
                            R.drawable.icon_hot_room_drawable, null, ListTitleType.HotRoom
                        )

                    // When there are no recommendations, the list is built by appending: an
                    // optional banner, then both rank rows, then the country title and countries
                    // if any exist. No hot-room title is added on this path.
                    if (roomRecommendList.isNullOrEmpty()) {
                        val adapterList: ArrayList<LiveRoomInfo> = arrayListOf()
                        // banner
                        if (!bannerList.isNullOrEmpty()) {
                            adapterList.add(LiveRoomInfo.buildBanners(bannerList))
                        }

                        // ranks
                        adapterList.add(LiveRoomInfo.buildLeftRanks(leftRank))

                        adapterList.add(LiveRoomInfo.buildRightRanks(rightRank))

                        // 国家
                        if (!countryList.isNullOrEmpty()) {
                            adapterList.add(LiveRoomInfo.buildTitleInfo(countryTitle))
                            adapterList.addAll(
                                LiveRoomInfo.buildCountriesInfo(
                                    countryList
                                )
                            )
                        }

                        if (adapterList.isEmpty()) {
                            mvpView?.onFetchLivePagerExploreListDataResult(null)
                        } else {
                            mvpView?.onFetchLivePagerExploreListDataResult(adapterList)
                        }
                    } else {
                        // 个性推荐
                        val personalRecList =
                            roomRecommendList.mapIndexed { index, liveRoomCardInfo ->
                                LiveRoomInfo.buildTopLiveRoomInfo(
                                    index,
                                    liveRoomCardInfo
                                )
                            }.toMutableList()

                        // banner
                        if (!bannerList.isNullOrEmpty()) {
                            // The ranks below are inserted at fixed indexes. With a banner and
                            // recommendations [R0,R1], the list becomes [B,L,Rr,R0,R1]. Without a
                            // banner it becomes [R0,L,Rr,R1]. Both inserts stay in range because
                            // the list already has at least one recommendation.
                            personalRecList.add(0, LiveRoomInfo.buildBanners(bannerList))
                        }

                        // ranks
                        personalRecList.add(1, LiveRoomInfo.buildLeftRanks(leftRank))
                        personalRecList.add(2, LiveRoomInfo.buildRightRanks(rightRank))

                        // nextIdx marks the first slot after the three leading positions, which is
                        // where the country section begins.
                        var nextIdx = 3
                        // 国家
                        if (!countryList.isNullOrEmpty()) {
                            personalRecList.add(nextIdx, LiveRoomInfo.buildTitleInfo(countryTitle))
                            val countriesInfo =
                                LiveRoomInfo.buildCountriesInfo(countryList)
                            val countriesListSize = countriesInfo.size
                            personalRecList.addAll(
                                nextIdx + 1,
                                countriesInfo
                            )
                            // The index moves past the title and every country row. For example,
                            // with 4 countries the title goes at 3, the countries at 4..7, and
                            // nextIdx becomes 3+4+1 = 8.
                            nextIdx += countriesListSize + 1
                        }
                        // 热点房间
                        personalRecList.add(nextIdx, LiveRoomInfo.buildTitleInfo(tagTitle))

                        mvpView?.onFetchLivePagerExploreListDataResult(personalRecList)
                    }
                } else {
                    // Later pages pass the recommendations through unchanged. A null list reaches
                    // the view as null.
                    mvpView?.onFetchLivePagerExploreListDataResult(info.roomRecommendVos?.toMutableList())
                }
            }
        })
    }

    /**
     * 获取我的房间数据，通过 tagId 过滤
     */
    fun getLivePagerMineListData(tagId: Int, pageNum: Int = 1) {
        homeModel.getLivePagerMineListData(tagId, pageNum, currentUserInfo, object :
            HttpRequestCallBack<MutableList<LiveRoomInfo>>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onFetchLivePagerMineInfoResult(tagId, null)
            }

            override fun onSuccess(message: String?, list: MutableList<LiveRoomInfo>?) {
                // The list is forwarded as received, whether null or empty. tagId is echoed back
                // in both callbacks so the view can match each reply to the tag it asked for.
                mvpView?.onFetchLivePagerMineInfoResult(tagId, list)
            }
        })
    }

    /**
     * 获取直播状态，失败时读取缓存
     */
    fun getLiveStatus() {
        homeModel.getLiveStatus(object : HttpRequestCallBack<MutableList<LiveStatus>>() {
            override fun onFailure(code: Int, message: String?) {
                // On failure the last cached statuses are used instead. An empty cache is sent as
                // null.
                val roomStatusList = DemoCache.readPowerRoomInfo()
                if (!roomStatusList.isNullOrEmpty()) {
                    mvpView?.getLiveStatusResult(roomStatusList)
                } else {
                    mvpView?.getLiveStatusResult(null)
                }
            }

            override fun onFinish() {
                super.onFinish()
                // The view's dialog is dismissed in onFinish, not inside the success or failure
                // branches.
                mvpView?.dismissDialog()
            }

            override fun onSuccess(message: String?, roomStatusList: MutableList<LiveStatus>?) {
                if (!roomStatusList.isNullOrEmpty()) {
                    // Only non-empty lists are cached, so an empty reply does not overwrite
                    // earlier cached statuses. The empty list is still passed on to the view.
                    DemoCache.savePowerRoomInfo(roomStatusList)
                }
                mvpView?.getLiveStatusResult(roomStatusList)
            }
        })
    }

    /**
     * 获取签到任务
     */
    fun getSignInMissions(forceShow: Boolean) {
        homeModel.getSignInMissions(forceShow, object :
            HttpRequestCallBack<MissionsInfo>() {

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }

            override fun onSuccess(message: String?, info: MissionsInfo?) {
                // A null missions reply shows no dialog. The only visible effect is the dismissal
                // in onFinish.
                if (info == null) {
                    return
                }

                mvpView?.showSignInMissionDialog(info)


            }
        })
    }

    /**
     * 获取当前用户的工会信息
     */
    fun getUserAgencyInfo(accountId: Long = currentUserId) {
        // accountId defaults to currentUserId from the base presenter.
        homeModel.getUserAgencyInfo(accountId, object : HttpRequestCallBack<Agency>() {
            override fun onFinish() {
                mvpView?.dismissDialog()
            }

            override fun onSuccess(message: String?, agency: Agency?) {
                // A null agency is ignored, so the view gets no result call.
                if (agency != null) {
                    mvpView?.onGetUserAgencyInfoResult(agency)
                }
            }
        })
    }

    /**
     * 上报在线
     */
    fun online() {
        // The online report and the SUD game check are started one after the other. The check does
        // not wait for the report to finish.
        homeModel.online()
        // 检查是否有正在玩的 SUD 小游戏
        fetchSUDMiniGameOnline()
    }

    /**
     * 刷新首页国家数据列表
     */
    fun refreshCountriesData() {
        // Requests page 1 of the explore data again but keeps only the country rows, with no title
        // row.
        homeModel.getLivePagerExploreListData(1, currentUserInfo, object :
            HttpRequestCallBack<LivePagerInfo>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onRefreshCountriesData(null)
            }

            override fun onSuccess(message: String?, info: LivePagerInfo?) {
                if (info == null) {
                    mvpView?.onRefreshCountriesData(null)
                } else {
                    val countriesList = info.continentCountryVOS

                    // A reply with no countries gives an empty list rather than null. The view
                    // receives null only on failure or when info is null.
                    val todoList = arrayListOf<LiveRoomInfo>()
                    // 国家
                    if (!countriesList.isNullOrEmpty()) {
                        todoList.addAll(
                            LiveRoomInfo.buildCountriesInfo(
                                countriesList
                            )
                        )
                    }
                    mvpView?.onRefreshCountriesData(todoList)
                }
            }
        })
    }

}
