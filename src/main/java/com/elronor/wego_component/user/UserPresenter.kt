/*
 * A presenter for user-profile screens that turns each user action into an asynchronous request on
 * UserModel, or on LorradorGameModel for game records. It then maps the callback outcome onto a
 * method of the attached IUserMvpView. Each request gets its own anonymous HttpRequestCallBack:
 * onSuccess and onFailure pass data, null or a placeholder to the view, and an onFinish override,
 * where one exists, dismisses the loading dialog. View calls go through mvpView?., so a result is
 * dropped when no view is attached. Several methods reshape server lists into header-plus-rows
 * item lists before handing them over, and updateUserInfo and the Boolean attention toggle also
 * update the user cache or send channel events.
 */
package com.elronor.wego_component.user

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.longan.copyToClipboard
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.share.checker.appNotInstalledCheck
import com.elronor.wego_component.lorrador.LorradorGameModel
import com.elronor.wego_component.user.event.UserStateEvent
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.AgencyDetails
import com.elronor.wego_core.agency.AgentRoomInfo
import com.elronor.wego_core.agency.Agents
import com.elronor.wego_core.agency.JoinType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.gift.bean.UserGiftWallDetails
import com.elronor.wego_core.gift.bean.UserGiftWalls
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_core.medal.MedalWearParam
import com.elronor.wego_core.ranking.RankingInfo
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_core.share.core.ISharedCore
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.drake.channel.sendEvent
import java.util.LinkedList

/**
 * IUserMvpView, the type parameter, is the target of every result callback below; mvpView is read
 * fresh inside each callback rather than captured when the request starts.
 */
class UserPresenter : BaseRoomDetailsPresenter<IUserMvpView>() {

    /**
     * Built on first access and reused. It serves every request in this class except game records
     * and agency sharing.
     */
    private val userModel by lazy { UserModel() }

    /**
     * Used only by getLorradorGameRecordDetails, so it is never built unless game records are
     * requested.
     */
    private val lorradorGameModel by lazy { LorradorGameModel() }

    init {
        // Asks ARouter to fill any route-injected fields of this instance, once per presenter at
        // construction.
        ARouter.getInstance().inject(this)
    }

    /**
     * A null phone becomes an empty string and a null country becomes a default CountryInfo before
     * the call, so the model never receives null for those two; extra1 and extra2 stay nullable
     * and pass through as given. type and channel default to 1 and 3 and are not interpreted here.
     * On success the server message is toasted before the view is told that binding succeeded; on
     * failure only the message is toasted.
     */
    fun bindUserPhoneNumber(
            phone: String? = "",
            info: CountryInfo?,
            smsCode: String = "",
            type: Int = 1,
            channel: Int = 3,
            extra1: String? = "",
            extra2: String? = "") {
        userModel.bindUserPhoneNumber(
                phone ?: "", info ?: CountryInfo(), smsCode, type, channel,
                extra1, extra2,
                object : HttpRequestCallBack<Any>() {
                    override fun onSuccess(msg: String?, any: Any?) {
                        mvpView?.apply {
                            toast(msg)
                            onBindUserPhoneSuccessResult()
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mvpView?.apply {
                            toast(msg)
                        }
                    }

                    // The loading dialog is closed from the finish hook instead of from each
                    // outcome branch, so neither branch needs its own dismiss.
                    override fun onFinish() {
                        mvpView?.apply {
                            dismissDialog()
                        }
                    }
                })
    }

    /**
     * Checks a phone and SMS-code pair. Success notifies the view without data. Failure shows code
     * and message joined as "code : msg", for example "500 : error", and makes no view callback,
     * so the screen stays where it is.
     */
    fun checkBindByPhone(phone: String, smsCode: String) {
        userModel.checkBindByPhone(phone, smsCode, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.let {
                    it.onCheckBindByPhoneSuccess()
                }
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.let {
                    it.toast("$code : $msg")
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * 检查用户 vip 是否有可添加的禁止追踪坑位
     */
    fun checkVipForbidTrackAvailable(isForbidTracking: Boolean) {
        // The caller's isForbidTracking flag is not sent to the server. It is echoed back
        // unchanged with the answer so the view can tell which request the result belongs to.
        // Plain success reports availability true.
        userModel.checkVipForbidTrackAvailable(object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.onCheckVipForbidTrackAvailable(true, isForbidTracking)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Only code 10742 counts as a definite "not available" answer and reaches the view
                // as false. Every other code is shown as a "code : msg" toast, and
                // onCheckVipForbidTrackAvailable is not called at all.
                if (code == 10742) {
                    mvpView?.onCheckVipForbidTrackAvailable(false, isForbidTracking)
                } else {
                    mvpView?.apply {
                        toast("$code : $msg")
                    }
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun getCountryList() {
        userModel.getCountryList(object : HttpRequestCallBack<List<CountryInfo>>() {
            override fun onSuccess(msg: String?, list: List<CountryInfo>?) {
                // A success without a list is rerouted to this callback's own onFailure with the
                // local code -1000. onGetCountryList therefore only ever receives a non-null list,
                // and the null case ends as a toast of msg.
                if (list == null) {
                    onFailure(-1000, msg)
                } else {
                    mvpView?.apply {
                        onGetCountryList(list)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast(msg)
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun getMedalDetailInfo(medalId: Long) {
        // Fetches one medal through the self endpoint. Failure is reported as null, and success
        // may also pass null when the body is empty, so the view must accept null from both
        // outcomes.
        userModel.getMedalDetailInfoBySelf(medalId, object : HttpRequestCallBack<MedalDetailInfo>() {
            override fun onSuccess(msg: String?, info: MedalDetailInfo?) {
                mvpView?.apply {
                    onGetUserMedalDetailInfoResult(info)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserMedalDetailInfoResult(null)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * Only medalDetailsInfo is extracted from MedalHomeInfo; an empty body and a failure both give
     * null. This callback has no onFinish override, so this method itself never calls
     * dismissDialog.
     */
    fun getMedalDetailListInfo(targetUid: String, page: Int, pageSize: Int) {
        userModel.getMedalDetailListInfo(
                targetUid, page, pageSize,
                object : HttpRequestCallBack<MedalHomeInfo>() {
                    override fun onSuccess(msg: String?, info: MedalHomeInfo?) {
                        mvpView?.apply {
                            onGetUserMedalDetailListInfoResult(info?.medalDetailsInfo)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mvpView?.apply {
                            onGetUserMedalDetailListInfoResult(null)
                        }
                    }

                })
    }

    /**
     * Shortcut for the current user. It reads the uid from IAuthCore, converts it to a string and
     * always requests pages of 20.
     */
    fun getMedalDetailListInfoBySelf(page: Int) {
        getMedalDetailListInfo(
                CoreManager.getCore(IAuthCore::class.java).currentUid
                        .toString(), page, 20
        )
    }

    /**
     * One page of non-expired medals. The view gets null for a failure, and also for a success
     * with no body, so it cannot tell the two apart.
     */
    fun getMedalNoExpiredListInfo(page: Int) {
        userModel.getMedalNoExpiredListInfo(
                page,
                object : HttpRequestCallBack<List<MedalDetailInfo>>() {
                    override fun onSuccess(msg: String?, list: List<MedalDetailInfo>?) {
                        mvpView?.apply {
                            onGetUserMedalNoExpiredListInfo(list)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mvpView?.apply {
                            onGetUserMedalNoExpiredListInfo(null)
                        }
                    }
                })
    }

    /*
    * 获取用户佩戴的勋章
    * */
    fun getMedalWearsInfo() {
        // Unlike getMedalDetailListInfo, the whole MedalHomeInfo is passed to the view, with null
        // on failure.
        userModel.getMedalWearsInfo(object : HttpRequestCallBack<MedalHomeInfo>() {
            override fun onSuccess(msg: String?, info: MedalHomeInfo?) {
                mvpView?.apply {
                    onGetUserMedalWearInfoListResult(info)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserMedalWearInfoListResult(null)
                }
            }
        })
    }

    /*
    * 获取游戏记录
    * */
    fun getLorradorGameRecordDetails(userId: String) {
        // Game records arrive embedded in a UserInfo, and only its sudGameRecordList is forwarded.
        lorradorGameModel.getLorradorGameRecordDetails(userId, object : HttpRequestCallBack<UserInfo>() {
            override fun onSuccess(msg: String?, info: UserInfo?) {
                // A missing body is routed to onFailure with -1000, which reports null; a present
                // body whose list is null is passed on as null too.
                if (info == null) {
                    onFailure(-1000, msg)
                } else {
                    mvpView?.apply {
                        onGetLorradorGameRecordDetailsResult(info.sudGameRecordList)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetLorradorGameRecordDetailsResult(null)
                }
            }

        })
    }

    /**
     * Page 1 builds the whole screen list: a header row (itemType 2) holding president and agency,
     * a statistics row (itemType 1) holding the three stars, then the server's rooms. Later pages
     * forward only details.roomList so the view can append it. A missing body reports a null list
     * plus the no-argument state callback; a failure reports only a null list.
     */
    fun getUserAgencyDetails(agency: Agency, pageNum: Int) {
        userModel.getUserAgencyDetails(agency, pageNum, object : HttpRequestCallBack<AgencyDetails>() {
            override fun onSuccess(msg: String?, details: AgencyDetails?) {
                // This is the only place the no-argument onGetUserAgencyStateResult is used. It
                // follows the null list, so the view sees both for an empty body.
                if (details == null) {
                    mvpView?.apply {
                        onGetUserAgencyDetailsResult(null)
                    }
                    mvpView?.apply {
                        onGetUserAgencyStateResult()
                    }
                } else {
                    if (pageNum == 1) {
                        //获取公会详情以及其首页数据
                        mvpView?.apply {
                            //公会状态
                            val joinType = details.joinType ?: JoinType.Joined
                            // The join state is reported before the list is built. A missing
                            // joinType falls back to JoinType.Joined, and a missing agency or
                            // presidentUid falls back to 0.
                            onGetUserAgencyStateResult(joinType, details.agency?.presidentUid
                                    ?: 0)
                        }

                        val roomList = details.roomList

                        // Both branches build the same header and statistics rows and differ only
                        // in whether roomList is appended, so any change to those rows must be
                        // made in both places.
                        if (roomList.isNullOrEmpty()) {
                            val list = LinkedList<AgentRoomInfo>()
                            //加入公会相关数据
                            val header = AgentRoomInfo().apply {
                                // itemType 2 marks the header row and itemType 1 marks the
                                // statistics row built below; rooms keep whatever itemType the
                                // server gave them.
                                itemType = 2
                                president = details.president
                                this.agency = details.agency
                            }
                            list.add(header)

                            //公会统计数据
                            val count = AgentRoomInfo().apply {
                                itemType = 1

                                // agencyStars is null only when all three stars are null. If any
                                // one is present, the list holds all three in the order rich,
                                // charm, room, with nulls kept in place; for example, only
                                // richStar set gives [richStar, null, null].
                                agencyStars = when {
                                    details.run {
                                        richStar == null && charmStar == null && roomStar == null
                                    } -> null
                                    else -> {
                                        arrayListOf(
                                                details.richStar,
                                                details.charmStar,
                                                details.roomStar
                                        )
                                    }
                                }
                            }
                            list.add(count)

                            mvpView?.apply {
                                onGetUserAgencyDetailsResult(list)
                            }
                        } else {
                            //加入公会相关数据
                            val header = AgentRoomInfo().apply {
                                itemType = 2
                                president = details.president
                                this.agency = details.agency
                            }
                            val list = LinkedList<AgentRoomInfo>().apply { add(header) }

                            //公会统计数据
                            val count = AgentRoomInfo().apply {
                                itemType = 1

                                agencyStars = when {
                                    details.run {
                                        richStar == null && charmStar == null && roomStar == null
                                    } -> null
                                    else -> {
                                        arrayListOf(
                                                details.richStar,
                                                details.charmStar,
                                                details.roomStar
                                        )
                                    }
                                }
                            }
                            list.add(count)

                            // Rooms follow the two fixed rows, so on page 1 the room at roomList
                            // index k ends up at list index k + 2.
                            list.addAll(roomList)

                            mvpView?.apply {
                                onGetUserAgencyDetailsResult(list)
                            }
                        }
                    } else {
                        // Pages after the first carry no header or statistics rows, and a null
                        // roomList is passed on unchanged as null.
                        mvpView?.apply {
                            //公会详情数据
                            onGetUserAgencyDetailsResult(details.roomList)
                        }
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserAgencyDetailsResult(null)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * queryUid defaults to the current user. userAgencyEntrance is never sent to the server; it is
     * only echoed back with the result, which is null on failure.
     */
    fun getUserAgencyInfo(queryUid: String = currentUserIdByStr, userAgencyEntrance: Boolean = false) {
        userModel.getUserAgencyInfo(queryUid, object : HttpRequestCallBack<Agency>() {
            override fun onSuccess(msg: String?, agency: Agency?) {
                mvpView?.apply {
                    onGetUserAgencyInfoResult(agency, userAgencyEntrance)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserAgencyInfoResult(null, userAgencyEntrance)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * Only guildList is forwarded, and both an empty body and a failure give null. keyword
     * defaults to empty and may be passed as null.
     */
    fun getUserAgencyList(type: Int, keyword: String? = "") {
        userModel.getUserAgencyList(type, keyword, object : HttpRequestCallBack<Agents>() {
            override fun onSuccess(msg: String?, agents: Agents?) {
                mvpView?.apply {
                    onGetUserAgencyListResult(agents?.guildList)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserAgencyListResult(null)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun getUserBlackList(page: Int) {
        // Each page of blocked users goes straight to the view, with null meaning failure. There
        // is no onFinish override, so this method never dismisses a dialog.
        userModel.getUserBlackList(page, object : HttpRequestCallBack<List<UserBlackListInfo>>() {
            override fun onSuccess(msg: String?, list: List<UserBlackListInfo>?) {
                mvpView?.apply {
                    onGetUserBlackListResult(list)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserBlackListResult(null)
                }
            }
        })
    }

    /**
     * Every parameter has a default, so a bare call asks for type 0, flag false, the current user
     * and page 1.
     */
    fun getUserGiftWalls(type: Int = 0, flag: Boolean = false, queryUid: String = currentUserIdByStr, page: Int = 1) {
        userModel.getUserGiftWalls(type, flag, queryUid, page, object : HttpRequestCallBack<UserGiftWalls>() {
            override fun onSuccess(msg: String?, walls: UserGiftWalls?) {
                mvpView?.apply {
                    onGetUserGiftWallsResult(walls)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserGiftWallsResult(null)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun getUserGiftWallsDetails(type: Int, queryUid: String) {
        // The details are required for this screen. A null body and any failure both toast a
        // message and then call finish() on the view; only a present body reaches
        // onGetUserGiftWallsDetailsResult.
        userModel.getUserGiftWallsDetails(type, queryUid, object : HttpRequestCallBack<UserGiftWallDetails>() {
            override fun onSuccess(msg: String?, details: UserGiftWallDetails?) {
                mvpView?.apply {
                    if (details != null) {
                        onGetUserGiftWallsDetailsResult(details)
                    } else {
                        toast(msg)
                        finish()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast("code : $code ; msg : $msg")
                    finish()
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * Rows are reshaped by type. Types 1 and 4 keep the server list and mark its first row with
     * itemType 1. Types 2, 3, 5 and 6 build one header row with the top three in weekTopList,
     * followed by the rows from index 3 on. Any other type gets no view callback on success,
     * although it gets null on failure.
     */
    fun getUserReceiveGiftRanking(type: String, uid: String) {
        //type 房间送礼排行 1 周排行 2 月排行 3 房间收礼排行 4 周排行 5 月排行 6
        val contributionAndSupporter = 1
        // week and contributionAndSupporter both equal 1, so the single-layout first row and the
        // top-three header carry the same itemType.
        val week = 1
        //做查看更多之后，榜单数据头部取前三名
        userModel.getUserReceiveGiftRanking(type, uid, object : HttpRequestCallBack<List<RoomRankingItemInfo>>() {
            override fun onSuccess(msg: String?, list: List<RoomRankingItemInfo>?) {
                when (type) {
                    "1", "4" -> {
                        //当前用户页面：贡献榜和支持榜，只有贡献/支持总榜一类结构
                        if (list.isNullOrEmpty()) {
                            // A null or empty list is replaced by one default row carrying
                            // itemType 1, so for types 1 and 4 the view always receives a
                            // non-empty list.
                            listOf(RoomRankingItemInfo(itemType = contributionAndSupporter))
                        } else {
                            // The first server row is changed in place, and the other rows keep
                            // the itemType they arrived with.
                            list.first().itemType = contributionAndSupporter
                            list
                        }.let {
                            mvpView?.apply {
                                onGetContributionSupporterListResult(it)
                            }
                        }
                    }
                    "2", "3", "5", "6" -> {
                        //网络数据处理,itemType值对应item类型
                        if (list.isNullOrEmpty()) {
                            // Without data, the header holds three default RoomRankingItemInfo
                            // entries, so the top-three area always has exactly three slots in
                            // this case.
                            val pageItem = arrayListOf(
                                    RoomRankingItemInfo().apply {
                                        itemType = week
                                        weekTopList = listOf(
                                                RoomRankingItemInfo(),
                                                RoomRankingItemInfo(),
                                                RoomRankingItemInfo()
                                        )
                                    }
                            )
                            mvpView?.apply {
                                onGetContributionSupporterListResult(pageItem)
                            }
                        } else {
                            // take(3) returns fewer items for a short list, so here weekTopList
                            // may hold one or two rows, unlike the three blank slots of the empty
                            // case.
                            val header = list.take(3)
                            val pageItem = RoomRankingItemInfo().apply {
                                itemType = week
                                weekTopList = header
                            }
                            //当排行榜页面数据不超过3个时，直接返回
                            if (list.size <= 3) {
                                // This local shadows the outer pageItem. With three rows or fewer
                                // the whole result is just the header; for example, 2 rows give
                                // [header(top = both rows)].
                                val pageItem = arrayListOf(pageItem)
                                mvpView?.apply {
                                    onGetContributionSupporterListResult(pageItem)
                                }
                                // Leaves onSuccess at once, so the tail handling below runs only
                                // for more than three rows.
                                return
                            }
                            //头部弹出3个之后剩余的页面数据
                            val middleTailList = list.filterIndexed { index, item ->
                                index >= 3
                            }
                            // The result is the header followed by the rows from index 3 on. For
                            // example, 10 rows give the header (rows 0–2) plus 7 rows, 8 items in
                            // all; rows 0–2 appear only inside the header.
                            val finallyList = arrayListOf(pageItem).apply {
                                addAll(middleTailList.toList())
                            }

                            mvpView?.apply {
                                onGetContributionSupporterListResult(finallyList)
                            }
                        }
                    }
                }

            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    // On failure, "1"/"4" get the single placeholder and "2"/"3"/"5"/"6" get the
                    // blank three-slot header. Every other type gets null.
                    when (type) {
                        "1", "4" -> {
                            onGetContributionSupporterListResult(listOf(RoomRankingItemInfo(itemType = contributionAndSupporter)))
                        }
                        "2", "3", "5", "6" -> {
                            onGetContributionSupporterListResult(
                                    arrayListOf(
                                            RoomRankingItemInfo().apply {
                                                itemType = week
                                                weekTopList = listOf(
                                                        RoomRankingItemInfo(),
                                                        RoomRankingItemInfo(),
                                                        RoomRankingItemInfo()
                                                )
                                            }
                                    )
                            )
                        }
                        else -> {
                            onGetContributionSupporterListResult(null)
                        }
                    }
                }
            }
        })
    }

    /**
     * Position overload. It always shows the follow-success text and passes sessionId and position
     * back to the view. Unlike the Boolean overload below, it sends no UserStateEvent.
     */
    fun modifyUserAttentionState(sessionId: String, position: Int) {
        userModel.modifyUserAttentionState(sessionId, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    toast(R.string.pay_attention_success)
                    onModifyUserAttentionStateResult(sessionId, position)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast(msg)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * rankingType and timeType are echoed with every result, null ones included, so the view can
     * match a response to the request that produced it.
     */
    fun requestRankingList(rankingType: String, timeType: String) {
        userModel.requestRankingList(rankingType, timeType, object : HttpRequestCallBack<RankingInfo>() {
            override fun onSuccess(msg: String?, info: RankingInfo?) {
                if (info == null) {
                    mvpView?.apply {
                        onGetRankingListResult(null, rankingType, timeType)
                    }
                } else {
                    val list = info.rankVoList
                    // A null or empty rank list leaves info untouched, and the view gets it as is.
                    if (list == null || list.isEmpty()) {
                        mvpView?.apply {
                            onGetRankingListResult(info, rankingType, timeType)
                        }
                    } else {
                        if (list.size > 3) {
                            // 从第三项起组成列表，首项作为头部并携带前三名
                            info.rankVoList =
                                    list.slice(2 until list.size).also {
                                        // slice copies references, so it[0] is the same object as
                                        // list[2] and the header row's topList includes itself.
                                        // For example, [a, b, c, d, e] becomes [c(top = [a, b,
                                        // c]), d, e].
                                        it[0].itemType = 1
                                        it[0].topList = list.slice(0 until 3)
                                    }
                        } else {
                            // With one to three items, exactly three included, a new
                            // RankingItemInfo becomes the only row and carries every item in
                            // topList; for example, [a, b] becomes [header(top = [a, b])].
                            info.rankVoList =
                                    arrayListOf(
                                            RankingItemInfo().apply {
                                                itemType = 1
                                                topList = list
                                            }
                                    )
                        }

                        mvpView?.apply {
                            onGetRankingListResult(info, rankingType, timeType)
                        }
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetRankingListResult(null, rankingType, timeType)
                }
            }
        })
    }

    fun requestResetPwd(phone: String, newPwd: String, countryInfo: CountryInfo, smsCode: String) {
        // Success shows a toast, notifies the view and then closes it with finish(). Failure only
        // toasts the server message and leaves the screen open.
        userModel.requestResetPwd(phone, newPwd, countryInfo, smsCode, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    toast(R.string.reset_password_success)
                    onResetPwdSuccessResult()
                    finish()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast(msg)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * type：验证码用途类型
     */
    fun requestSmsCode(phone: String, type: String) {
        // type is passed to the model unchanged and never interpreted here.
        userModel.getSmsCode(phone, type, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    onRequestSmsCodeSuccess()
                }
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.apply {
                    toast("$code : $msg")
                }
                // Both paths toast first. Code 100900 then closes the screen instead of reporting
                // a failed request; every other code goes to onRequestSmsCodeFail.
                if (code == 100900) {
                    LogUtil.d("UserPresenter.kt-->", "onFailure -> 479 -> ")
                    mvpView?.finish()
                } else {
                    mvpView?.onRequestSmsCodeFail()
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun requestedVisitorsList(page: Int) {
        // One page of visitors goes straight to the view, with null for failure. No dialog is
        // dismissed by this method.
        userModel.requestedVisitorsList(page, object : HttpRequestCallBack<VisitorsInfo>() {
            override fun onSuccess(msg: String?, info: VisitorsInfo?) {
                mvpView?.apply {
                    onGetUserVisitorsListResult(info)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    onGetUserVisitorsListResult(null)
                }
            }
        })
    }

    fun saveDisplayGifts(giftIds: List<Int>, isFinishActivity: Boolean) {
        userModel.saveDisplayGifts(giftIds, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    // Entries equal to -1 are dropped only from the list reported back, so [3, -1,
                    // 7] yields [3, 7], while the request itself was sent the unfiltered giftIds.
                    onSaveDisplayGiftsResult(giftIds.filter { it != -1 }.toMutableList(), isFinishActivity)
                    toast(msg)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast("code : $code ; msg : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    fun saveMedalWearResult(medalWearParam: List<MedalWearParam>) {
        // Success is reported as code 200 with no list. This callback overrides the failure
        // variant that also carries a list.
        userModel.saveMedalWearResult(medalWearParam, object : HttpRequestCallBack<MutableList<String?>?>() {
            override fun onSuccess(msg: String?, list: MutableList<String?>?) {
                mvpView?.let {
                    it.toast(R.string.save_success)
                    it.onSaveUserMedalWearResult(200, null)
                }
            }

            override fun onFailure(code: Int, list: MutableList<String?>?, msg: String?) {
                // 10748 reaches the view without a list, and 10749 reaches it with the server's
                // list. Any other code gets no view callback and only the toast below.
                when (code) {
                    10748 -> {
                        mvpView?.apply {
                            onSaveUserMedalWearResult(10748, null)
                        }
                    }
                    10749 -> {
                        mvpView?.apply {
                            onSaveUserMedalWearResult(10749, list)
                        }
                    }
                    else -> {
                    }
                }

                // The toast goes through ToastUtils rather than the view, so it appears for every
                // failure code even when no view is attached.
                ToastUtils.showShort(msg)
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * With share true, the agency is shared through ISharedCore, returning early when
     * appNotInstalledCheck reports true; the callback's value is resolved as a string resource and
     * toasted against the given activity. With share false, the share text is built, copied to the
     * clipboard and confirmed through the view.
     */
    fun shareAppToOtherApp(context: FragmentActivity, share: Boolean, agency: Agency) {
        if (share) {
            if (appNotInstalledCheck(context)) return
            CoreManager.getCore(ISharedCore::class.java).shareAgent(context, agency) {
                Toast.makeText(context, StringUtils.getString(it), Toast.LENGTH_SHORT).show()
            }
        } else {
            CoreManager.getCore(ISharedCore::class.java).buildShareAgent(agency).copyToClipboard()
            mvpView?.apply {
                toast(R.string.message_view_copy_success)
            }
        }
    }

    fun updateUserInfo(modifyModel: UserInfoModifyModel) {
        // On success the returned UserInfo is first cached in IUserCore, then broadcast as a
        // UserUpdateEvent tagged "USER_INFO_UPDATE", then shown in the view. The cache and any
        // listeners get the new data even when no view is attached.
        userModel.updateUserInfo(modifyModel, object : HttpRequestCallBack<UserInfo>() {
            override fun onSuccess(msg: String?, info: UserInfo?) {
                // A missing body is routed to onFailure with -1000, which matches none of the
                // listed codes and ends as a toast of msg.
                if (info == null) {
                    onFailure(-1000, msg)
                } else {
                    CoreManager.getCore(IUserCore::class.java).saveUserInfoCache(info)
                    sendEvent(
                            UserUpdateEvent.init(
                                    "USER_INFO_UPDATE", info
                            ), "USER_INFO_UPDATE"
                    )
                    mvpView?.apply {
                        onUpdateUserInfoSuccess(info)
                        toast(R.string.save_success)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                val serializationFailed = 10920

                val hasAdminForbidden = 10950

                val notUseOnMicHandShakeAdmin = 10962

                val notUseOnMicAdmin = 10963
                // Only serializationFailed also calls onUpdateUserInfoFailed. The other listed
                // codes show a tips dialog only, and notUseOnMicHandShakeAdmin and
                // notUseOnMicAdmin share one message.
                when (code) {
                    serializationFailed -> {
                        mvpView?.apply {
                            showTipsDialog(StringUtils.getString(R.string.admin_user_edit_failed_tips))
                            onUpdateUserInfoFailed(code)
                        }
                    }
                    hasAdminForbidden -> {
                        mvpView?.showTipsDialog(StringUtils.getString(R.string.admin_user_kick_out_failed_tips_2))
                    }
                    notUseOnMicHandShakeAdmin, notUseOnMicAdmin -> {
                        mvpView?.showTipsDialog(StringUtils.getString(R.string.admin_user_kick_out_failed_tips_1))
                    }
                    else -> {
                        mvpView?.apply {
                            toast(msg)
                        }
                    }
                }

            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * add chooses between blocking and unblocking. flag goes to the model unchanged and position
     * is only echoed to the view. The success toast text depends on add.
     */
    fun userBlackChange(add: Boolean, tgUid: String, flag: Boolean = true, position: Int = 0) {
        userModel.userBlackChange(add, tgUid, flag, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    onUserBlackChange(add, position)
                    toast(StringUtils.getString(if (add) R.string.black_renewal_success else R.string.cancel_black))
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                val blackListAdminRoom = 10735

                val anchorOrAdminBlack = 10961//（禁止拉黑主播或管理员）
                // 10735 shows the server's own message in a dialog, empty when msg is null; 10961
                // shows a local string; any other code is a plain toast.
                when (code) {
                    blackListAdminRoom -> {
                        mvpView?.showTipsDialog(msg ?: "")
                    }

                    anchorOrAdminBlack -> {
                        mvpView?.showTipsDialog(StringUtils.getString(R.string.admin_block_admin_error_tips))
                    }
                    else -> {
                        mvpView?.apply {
                            toast(msg)
                        }
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * type goes to the model unchanged. Success is reported as result 200, and among failures only
     * 10708 reaches onUserJoinAgencyResult; other codes only toast.
     */
    fun userJoinAgency(agency: Agency, type: Int) {
        userModel.userJoinAgency(agency, type, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    onUserJoinAgencyResult(200)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    10708 -> {
                        mvpView?.apply {
                            onUserJoinAgencyResult(code)
                        }
                    }
                    else -> {
                        mvpView?.apply {
                            toast("code : $code ; msg :$msg")
                        }
                    }
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

    /**
     * isAttention is the state before the request. true selects the cancel-follow text, and the
     * event below carries !isAttention, the new state.
     */
    fun modifyUserAttentionState(sessionId: String, isAttention: Boolean) {
        userModel.modifyUserAttentionState(sessionId, isAttention, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, t: Any?) {
                mvpView?.apply {
                    toast(if (isAttention) R.string.cancel_attention_success else R.string.pay_attention_success)
                    onModifyUserAttentionStateResult(sessionId)
                }
                // The event is sent outside mvpView?., so listeners hear about the new follow
                // state even when no view is attached.
                sendEvent(UserStateEvent.followUser(sessionId, !isAttention), null)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.apply {
                    toast(msg)
                }
            }

            override fun onFinish() {
                mvpView?.apply {
                    dismissDialog()
                }
            }
        })
    }

}
