/*
 * Callback contract for user-related screens, extending IRoomDetailView: callers report results of
 * profile, blacklist, follow, ranking, agency, gift-wall, phone-binding, medal, game-record and
 * visitor requests through these methods. Every callback except the four redeclared overrides has
 * an empty default body, so an implementing screen overrides only the results it displays.
 */
package com.elronor.wego_component.user

import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.AgentRoomInfo
import com.elronor.wego_core.agency.JoinType
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.gift.bean.UserGiftWallDetails
import com.elronor.wego_core.gift.bean.UserGiftWalls
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_core.ranking.RankingInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.elronor.wego_core.user.bean.UserInfo

interface IUserMvpView : IRoomDetailView {

    /**
     * Redeclared without a body, so any class implementing this interface must supply its own
     * toast, finish and dismissDialog, whatever IRoomDetailView itself provides.
     */
    override fun toast(message: String?)

    override fun toast(resId: Int)

    override fun finish()

    override fun dismissDialog()

    /**
     * Failure is reported as an Int resource id rather than text, so the implementer resolves the
     * message itself.
     */
    fun onUpdateUserInfoFailed(resId: Int) {}

    fun onUpdateUserInfoSuccess(userInfo: UserInfo) {}

    fun onUserBlackChange(isBlack: Boolean, isManager: Int) {}

    fun onModifyUserAttentionStateResult(sessionId: String) {}

    /**
     * Separate overload, not a default for the one-argument form: an implementer must override
     * whichever variant its caller invokes.
     */
    fun onModifyUserAttentionStateResult(sessionId: String, state: Int) {}

    fun onGetRankingListResult(rankingInfoList: RankingInfo?, rankingType: String, timeType: String) {}

    /**
     * 保存用户勋章穿戴结果通知，默认空实现。
     */
    fun onSaveUserMedalWearResult(medalId: Int, medalName: List<String?>?) {
        //do nothing
    }

    fun onCheckVipForbidTrackAvailable(status: Boolean, show: Boolean) {
        //do nothing
    }

    fun onUserJoinAgencyResult(isSuccess: Int) {
        //do nothing
    }

    fun onGetUserBlackListResult(userBlackList: List<UserBlackListInfo>?) {}
    /**
     * Defaults mean a call with no arguments reports JoinType.NotJoined with agency id 0;
     * overriding implementations inherit these defaults and cannot redeclare them.
     */
    fun onGetUserAgencyStateResult(joinType: JoinType = JoinType.NotJoined, agencyID: Int = 0) {}
    fun onGetUserAgencyDetailsResult(agentRoomInfoList: List<AgentRoomInfo>?) {}
    fun onGetUserAgencyListResult(agentList: List<Agency>?) {}
    fun onGetUserAgencyInfoResult(agency: Agency?, isWego: Boolean) {}

    fun onGetUserGiftWallsResult(userGiftWalls: UserGiftWalls?) {}
    /**
     * Unlike most result callbacks here, this parameter is non-null, so callers must supply
     * details rather than null.
     */
    fun onGetUserGiftWallsDetailsResult(userGiftWallDetails: UserGiftWallDetails) {}

    fun onSaveDisplayGiftsResult(giftIds: List<Int>, isDisplay: Boolean) {}

    fun onCheckBindByPhoneSuccess() {}
    //申请验证码失败
    fun onRequestSmsCodeFail() {}
    //绑定手机号成功
    fun onBindUserPhoneSuccessResult() {}

    fun onRequestSmsCodeSuccess() {}
    fun onResetPwdSuccessResult() {}

    fun onGetUserMedalWearInfoListResult(medalWearInfoList: MedalHomeInfo?) {}
    fun onGetUserMedalDetailListInfoResult(userMedalList: List<MedalDetailInfo>?) {}
    fun onGetUserMedalDetailInfoResult(medalDetailInfo: MedalDetailInfo?) {}

    fun onGetLorradorGameRecordDetailsResult(sudRecords: List<SUDGameRecord>?) {}

    fun onGetContributionSupporterListResult(contributionList: List<RoomRankingItemInfo>?) {}
    fun onGetUserVisitorsListResult(visitorsInfo: VisitorsInfo?) {}
    /**
     * The country list is non-null, so callers pass at least an empty list.
     */
    fun onGetCountryList(countryList: List<CountryInfo>) {}
    fun onGetUserMedalNoExpiredListInfo(userMedalList: List<MedalDetailInfo>?) {}

}
