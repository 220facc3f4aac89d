/*
 * Builds and sends the HTTP requests for user-related features: medals, black list, gift walls,
 * agencies, follow state, profile edits, visitors, phone binding, SMS codes, password reset and
 * rankings. Every method follows the same path: it starts from the map returned by
 * getDefaultParams(), adds its own string-valued fields, and hands the map, a UriProvider endpoint
 * and the caller's callback to the inherited get or post. The class keeps no state of its own. The
 * only shared input is the logged-in uid, read from the IAuthCore through CoreManager when a
 * method needs it. Most paged lists fix pageSize at "20".
 */
package com.elronor.wego_component.user

import com.blankj.utilcode.util.EncryptUtils
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.AgencyDetails
import com.elronor.wego_core.agency.Agents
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
import com.elronor.wego_core.moshi.getOriginalAvatar
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.ranking.RankingInfo
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel

/**
 * @description: 用户信息
 *
 */
class UserModel : BaseMvpModel() {

    /**
     * 检测 VIP 禁止追踪功能是否可用
     */
    fun checkVipForbidTrackAvailable(httpRequestCallBack: HttpRequestCallBack<Any>) {
        // Nothing beyond the default parameters is added, so the endpoint alone decides the check.
        val params = getDefaultParams()
        get(UriProvider.checkVipForbidTrackAvailable(), params, httpRequestCallBack)
    }


    /**
     * 用户勋章信息详情页面
     */
    fun getMedalDetailInfoBySelf(titleId: Long, httpRequestCallBack: HttpRequestCallBack<MedalDetailInfo>) {

        // The value read here is the logged-in user's uid (a Long), not a user object. Passing it
        // on as the queried uid makes this the "my own medal" case of getMedalDetailInfo.
        val userInfo = CoreManager.getCore(IAuthCore::class.java).currentUid

        getMedalDetailInfo(userInfo, titleId, httpRequestCallBack)
    }

    /**
     * 用户勋章信息详情页面
     * queryUid  为查询用户的id
     */
    fun getMedalDetailInfo(queryUserId: Long, titleId: Long, httpRequestCallBack: HttpRequestCallBack<MedalDetailInfo>) {

        val params = getDefaultParams()
        // Both ids are sent as decimal strings because the parameter map holds only strings.
        params["titleId"] = titleId.toString()
        params["queryUid"] = queryUserId.toString()

        get(UriProvider.medalDetailInfo, params, httpRequestCallBack)
    }

    /**
     * 获取未过期的勋章列表
     */
    fun getMedalNoExpiredListInfo(page: Int, httpRequestCallBack: HttpRequestCallBack<List<MedalDetailInfo>>) {

        val params = getDefaultParams()
        params["pageNumber"] = page.toString()
        // The page size is fixed, so callers control only pageNumber. A short page is the only
        // sign of the end of the list.
        params["pageSize"] = "20"
        get(UriProvider.medalNoExpiredListInfo, params, httpRequestCallBack)
    }

    /**
     * 获取勋章列表
     * targetUid:查询用户Id
     */
    fun getMedalDetailListInfo(
        targetUid: String, page: Int, pageSize: Int,
        httpRequestCallBack: HttpRequestCallBack<MedalHomeInfo>
    ) {

        val params = getDefaultParams()
        params["pageNumber"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // queryType is always the literal "false" here. queryUid is the profile being viewed,
        // while uid on the next line is always the logged-in user, so the two differ when viewing
        // someone else.
        params["queryType"] = (false).toString()
        params["queryUid"] = targetUid
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()

        get(UriProvider.medalHomeInfo, params, httpRequestCallBack)
    }

    /**
     * 获取自己的勋章佩戴情况
     */
    fun getMedalWearsInfo(httpRequestCallBack: HttpRequestCallBack<MedalHomeInfo>) {

        // The current uid is used twice below, as both queryUid and uid, so this reuses the
        // medalHomeInfo request from getMedalDetailListInfo for the user's own profile.
        val userInfo = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()

        val params = getDefaultParams()
        // 固定请求第一页
        params["pageNumber"] = "1"
        params["pageSize"] = "20"
        params["queryType"] = (false).toString()
        params["queryUid"] = userInfo
        params["uid"] = userInfo

        get(UriProvider.medalHomeInfo, params, httpRequestCallBack)
    }

    /**
     * 保存用户勋章佩戴，失效等信息
     */
    fun saveMedalWearResult(medalWearParam: List<MedalWearParam>, httpRequestCallBack: HttpRequestCallBack<MutableList<String?>?>) {

        val params = getDefaultParams()

        // An empty list sends an empty string rather than a JSON "[]". Otherwise Moshi serialises
        // the whole list into one JSON string carried in a single form field.
        val result = if (medalWearParam.isEmpty()) {
            ""
        } else {
            MoshiKit.getMoshi().adapter(List::class.java).toJson(medalWearParam)
        }

        params["wearTitleParam"] = result

        post(UriProvider.saveMedalWearResult(), params, httpRequestCallBack)
    }


    /**
     * 检测用户勋章是否过期，返回过期勋章列表titleName
     */
    fun checkMedalExpired(medalIds: List<Long>, httpRequestCallBack: HttpRequestCallBack<List<String>>) {

        val params = getDefaultParams()

        // List.toString gives "[12, 34]", and stripping the brackets and spaces yields "12,34". An
        // empty list becomes "".
        params["titleIds"] = medalIds.toString()
            .replace("[", "").replace("]", "").replace(" ", "")

        post(UriProvider.checkMedalExpired(), params, httpRequestCallBack)
    }


    /**
     * 获取用户黑名单列表
     *
     * @param pageNum  页数
     */
    fun getUserBlackList(pageNum: Int, back: HttpRequestCallBack<List<UserBlackListInfo>>?) {

        val params = getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"

        get(UriProvider.userBlackList, params, back)
    }

    /**
     * 用户加入黑名单或从黑名单移除
     *
     * @param add     是否添加至黑名单，true，添加，false，移除
     * @param tgUid   对方用户ID
     * @param synRoomBlackList 是否同步加入房间黑名单
     */
    fun userBlackChange(add: Boolean, tgUid: String, synRoomBlackList: Boolean, back: HttpRequestCallBack<Any>?) {
        val params = getDefaultParams()
        params["tgUid"] = tgUid
        // synRoomBlackList is only sent when adding, so a removal request carries just tgUid.
        if (add) {
            params["synRoomBlackList"] = (synRoomBlackList).toString()
        }
        // The add flag picks between two different endpoints rather than being sent as a
        // parameter.
        post(
            if (add) UriProvider.addUserBlackList() else UriProvider.removeUserBlacklist(),
            params,
            back
        )
    }

    /**
     * 保存展示的礼物
     *
     * @param giftIds  礼物id集合，以英文逗号(,)分隔
     */
    fun saveDisplayGifts(giftIds: List<Int>, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        // A list of [3, 7] is sent as "3,7". An empty list sends "".
        params["giftIds"] = giftIds.joinToString(",")
        post(UriProvider.saveDisplayGifts(), params, callBack)
    }

    /**
     * 获取用户图鉴情况
     *
     * @param queryUid   查询用户ID
     * @param queryType   收发模式
     */
    fun getUserGiftWalls(giftType: Int, queryType: Boolean, queryUid: String, pageNumber: Int, callBack: HttpRequestCallBack<UserGiftWalls>) {
        val params = getDefaultParams()
        params["giftType"] = giftType.toString()
        params["pageNumber"] = pageNumber.toString()
        params["pageSize"] = "20"
        params["queryType"] = queryType.toString()
        params["queryUid"] = queryUid
        get(UriProvider.getUserGiftWalls(), params, callBack)
    }


    /**
     * 获取用户图鉴情况详情
     *
     * @param id   图鉴Id
     * @param queryUid   查询用户ID
     */
    fun getUserGiftWallsDetails(id: Int, queryUid: String, callBack: HttpRequestCallBack<UserGiftWallDetails>) {
        val params = getDefaultParams()
        params["id"] = id.toString()
        params["queryUid"] = queryUid
        get(UriProvider.getUserGiftWallsDetails(), params, callBack)
    }


    /**
     * 用户加入公会
     *
     * @param guardUid  会长用户ID
     */
    fun userJoinAgency(agency: Agency, guardUid: Int, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        params["guildId"] = agency.guildId.toString()
        // type is always "1" here. The caller's guardUid travels under the name presidentUid.
        params["type"] = "1"
        params["presidentUid"] = guardUid.toString()
        post(UriProvider.userJoinAgency(), params, callBack)
    }

    /**
     * 获取用户佩戴公会信息
     *
     * @param queryUid  查询用户ID
     */
    fun getUserAgencyInfo(queryUid: String, callBack: HttpRequestCallBack<Agency>) {
        val params = getDefaultParams()
        params["queryUid"] = queryUid
        get(UriProvider.userAgencyInfo(), params, callBack)
    }

    /**
     * 获取公会列表
     *
     * @param key  搜索关键词
     */
    fun getUserAgencyList(pageNum: Int, key: String?, callBack: HttpRequestCallBack<Agents>) {
        val params = getDefaultParams()
        params["pageNumber"] = pageNum.toString()
        params["pageSize"] = "20"
        // A null search key is sent as an empty string, so the key field is present in every
        // request.
        params["key"] = key ?: ""
        get(UriProvider.getUserAgencyList(), params, callBack)
    }

    /**
     * 获取公会详情
     *
     * @param agency  agency
     * @param pageNum 页码
     */
    fun getUserAgencyDetails(agency: Agency, pageNum: Int, callBack: HttpRequestCallBack<AgencyDetails>) {
        val params = getDefaultParams()
        params["guildId"] = agency.guildId.toString()
        params["pageNumber"] = pageNum.toString()
        params["pageSize"] = "20"
        get(UriProvider.getUserAgencyDetails(), params, callBack)
    }

    /**
     * 获取用户接收礼物的人气榜单
     *
     * @param type   排行榜类型
     * @param uid    用户ID
     */
    fun getUserReceiveGiftRanking(type: String, uid: String, callBack: HttpRequestCallBack<List<RoomRankingItemInfo>>) {
        val params = getDefaultParams()
        params["type"] = type
        // The uid argument is sent under the name guardianUid.
        params["guardianUid"] = uid
        get(UriProvider.getUserReceiveGiftRanking(), params, callBack)
    }

    /**
     * 修改用户关注状态
     */
    fun modifyUserAttentionState(sessionId: String, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        params["likedUid"] = sessionId
        // This overload always sends type "1", the same value the two-argument overload sends when
        // like is false.
        params["type"] = "1"
        post(UriProvider.modifyLikeState(), params, callBack)
    }

    /**
     * 修改用户关注状态
     */
    fun modifyUserAttentionState(sessionId: String, like: Boolean, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        params["likedUid"] = sessionId
        // like = true sends type "2" and like = false sends "1". The server interprets these
        // codes.
        params["type"] = (if (like) 2 else 1).toString()
        post(UriProvider.modifyLikeState(), params, callBack)
    }

    /**
     * 获取国家列表
     */
    fun getCountryList(back: HttpRequestCallBack<List<CountryInfo>>?) {
        // The country list is fetched with a POST that carries only the default parameters.
        post(UriProvider.getCountryList(), getDefaultParams(), back)
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(modifyModel: UserInfoModifyModel, callBack: HttpRequestCallBack<UserInfo>) {
        val params = getDefaultParams()
        // The avatar is reduced with getOriginalAvatar before the blank check. A blank result
        // leaves avatar out of the request entirely.
        val avatar = modifyModel.avatar.getOriginalAvatar()
        if (avatar.isNotBlank()) {
            params["avatar"] = avatar.getOriginalAvatar()
        }
        // Each optional field below is added only when it is non-null and, for strings, non-blank.
        // Fields the user did not fill in are therefore absent rather than sent empty.
        modifyModel.nick.takeUnless { it.isNullOrBlank() }?.let {
            params["nick"] = it
        }
        modifyModel.gender?.let {
            // gender is sent as its numeric value field, not as its name.
            params["gender"] = it.value.toString()
        }
        modifyModel.birth.takeUnless { it.isNullOrBlank() }?.let {
            // birth and labels are sent under different keys, birthStr and label, than their model
            // names.
            params["birthStr"] = it
        }
        modifyModel.labels.takeUnless { it.isNullOrBlank() }?.let {
            params["label"] = it
        }
        modifyModel.country.takeUnless { it.isNullOrBlank() }?.let {
            params["country"] = it
        }
        modifyModel.userDesc.takeUnless { it.isNullOrBlank() }?.let {
            params["userDesc"] = it
        }
        modifyModel.allowTrack?.let {
            // allowTrack is a nullable Boolean. Null omits it, and otherwise it is sent as "true"
            // or "false".
            params["allowTrack"] = it.toString()
        }
        post(UriProvider.updateUserInfo(), params, callBack)
    }

    /**
     * 请求访客列表
     */
    fun requestedVisitorsList(pageNum: Int, httpRequestCallBack: HttpRequestCallBack<VisitorsInfo>) {
        val params = getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        post(UriProvider.userVisitorsList(), params, httpRequestCallBack)
    }


    /**
     * 绑定新手机号
     *
     * @param phoneNumber   新的手机号码
     * @param countryInfo   所属国家信息
     * @param smsCode       短信验证码
     * @param action        绑定手机号的操作类型
     */
    fun bindUserPhoneNumber(
        phoneNumber: String,
        countryInfo: CountryInfo,
        smsCode: String,
        action: Int = 1,
        type: Int = 3,
        openid: String? = "",
        unionId: String? = "",
        callBack: HttpRequestCallBack<Any>
    ) {
        // action, type, openid and unionId have defaults, so callers that only bind a plain phone
        // number can pass just the phone, country, code and callback.
        val params = getDefaultParams()
        // 号码未带区号时补上区号
        val tempPhoneNumber =
            if (!phoneNumber.contains("-")) countryInfo.countryCode + "-" + phoneNumber else phoneNumber
        // For example, country code "44" and phone "7700900123" are sent as "44-7700900123". A
        // number that already contains "-" is sent unchanged.
        params["phone"] = tempPhoneNumber
        // Null openid or unionId becomes an empty string. refreshToken on the line after next is
        // always empty.
        params["openid"] = openid ?: ""
        params["unionId"] = unionId ?: ""
        params["refreshToken"] = ""
        params["smsCode"] = smsCode
        // country carries countryShort, while the phone prefix above uses countryCode.
        params["country"] = countryInfo.countryShort
        params["type"] = type.toString()
        params["action"] = action.toString()

        post(UriProvider.phoneOperaUrl(), params, callBack)
    }

    /**
     * 获取Sms验证码
     *
     * @param phone 手机号
     */
    fun getSmsCode(phone: String, type: String, back: HttpRequestCallBack<Any>?) {
        val params = getDefaultParams()
        params["phone"] = phone
        params["type"] = type  // 暂定：1 注册或登录 2：忘记密码 3：重置密码
        // The requested type is written to the debug log before the request goes out.
        LogUtil.d("UserModel.kt-->", "getSmsCode -> 269 -> type:$type")
        get(UriProvider.getSmsCode(), params, back)
    }

    /**
     * 检测该手机号，验证码是否在服务器上绑定了账号
     *
     * @param phone   手机号
     * @param smsCode 验证码
     */
    fun checkBindByPhone(phone: String, smsCode: String, back: HttpRequestCallBack<Any>?) {
        // The phone is passed through exactly as given, with no country-code prefixing here.
        val params = getDefaultParams()
        params["phone"] = phone
        params["smsCode"] = smsCode
        post(UriProvider.checkBindByPhone(), params, back)
    }

    /**
     * 申请重置密码
     */
    fun requestResetPwd(
        phone: String,
        newPwd: String,
        countryInfo: CountryInfo,
        smsCode: String,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = getDefaultParams()
        // Unlike bindUserPhoneNumber, the country code prefix is added without checking for an
        // existing "-".
        params["phone"] = countryInfo.countryCode + "-" + phone
        // The new password is sent as the MD5 hex digest produced by EncryptUtils, never as plain
        // text.
        params["password"] = EncryptUtils.encryptMD5ToString(newPwd)
        params["country"] = countryInfo.countryShort
        params["smsCode"] = smsCode
        post(UriProvider.modifyUserPassword(), params, callBack)
    }

    /**
     * 获取用户排行榜列表
     */
    fun requestRankingList(rankingType: String, timeType: String, callBack: HttpRequestCallBack<RankingInfo>) {
        // Both values are passed through as strings with no validation.
        val params = getDefaultParams()
        // 榜单类型
        params["type"] = rankingType
        // 时间类型
        params["dateType"] = timeType
        get(UriProvider.ranking, params, callBack)
    }

    /**
     * These string codes are values for the type argument of getSmsCode. They are declared out of
     * numeric order: 1 login, 2 forget password, 3 reset password, 4 verify old phone, 5 bind new
     * phone.
     */
    companion object {
        /* 登录 */
        const val KEY_TYPE_LOGIN = "1"

        /* 绑定新手机号 */
        const val KEY_TYPE_BIND_NEW_PHONE = "5"

        /* 忘记密码 */
        const val KEY_TYPE_FORGET_PASSWORD = "2"

        /* 重置密码 */
        const val KEY_TYPE_RESET_PASSWORD = "3"

        /* 验证旧手机号 */
        const val KEY_TYPE_BIND_OLD_PHONE = "4"
    }
}
