/*
 * Holds the base web addresses and the relative request paths for the app's network calls in one
 * singleton object. The two mutable base fields start with release values from the init block and
 * can be switched by init(uriSetting). Every other member returns a fixed path literal and reads
 * no state, so joining a base with a path happens outside this object. Because the bases are
 * shared vars, init should run before anything reads them, and a later call changes the base that
 * every later reader sees.
 */
package com.elronor.wego_core.uri

import com.elronor.wego_core.env.UriSetting

object UriProvider {

    @JvmField
    var JAVA_WEB_URL: String

    /**
     * The second base address. It is written together with JAVA_WEB_URL in the init block and in
     * both helpers, so the pair comes from one setting unless a caller assigns one field directly.
     */
    @JvmField
    var H5_WEB_URL: String


    /**
     * Non-null vars declared without initializers must be assigned here. These values are the same
     * as the ones initWebReleaseUri writes, so the release bases are in effect even if init is
     * never called.
     */
    init {
        JAVA_WEB_URL = "https://www.streamhub.example"
        H5_WEB_URL = "https://res.streamhub.example/"
    }

    /**
     * Private, so code outside this object can only reach it through init. It rewrites both bases
     * with the release pair.
     */
    private fun initWebReleaseUri() {
        JAVA_WEB_URL = "https://www.streamhub.example"
        H5_WEB_URL = "https://res.streamhub.example/"

    }

    /**
     * Private counterpart that writes the test pair of bases. It replaces both fields together so
     * the two never mix settings.
     */
    private fun initWebTestUri() {
        JAVA_WEB_URL = "http://beta.devhost.example"
        H5_WEB_URL = "http://res.devhost.example"

    }

    /**
     * Only Release and Test are handled. For any other UriSetting value both fields keep what they
     * already held: the init-block defaults, or the pair from an earlier call. Calling Test and
     * then Release restores the release pair.
     */
    fun init(uriSetting: UriSetting) {
        if (uriSetting == UriSetting.Release){
            initWebReleaseUri()
        }else if (uriSetting == UriSetting.Test){
            initWebTestUri()
        }
    }

    fun getLoginResourceUrl(): String {
        return "/oauth/token"
    }

    //短信验证码接口
    @JvmStatic
    fun getSmsCode(): String {
        return "/acc/sms"
    }

    //国家列表接口
    @JvmStatic
    fun getCountryList(): String {
        return "/client/country"
    }

    @JvmStatic
    fun getConfigUrl(): String {
        return "/client/configure"
    }

    //初始化接口
    @JvmStatic
    fun getInit(): String {
        return "/client/init"
    }

    //第三方登录接口
    fun thirdLogin(): String {
        return "/acc/third/login"
    }


    /**
     * From here on, most paths begin with a slash and name a server module as their first segment,
     * such as user, room or home.
     */
    fun getUserInfo(): String {

        return "/user/v3/get"
    }

    fun getUpMicBlockReason(): String {

        return "/external/admin/v2/getBlockReason"
    }

    fun getAccLogoutUrl():String{
        return "/acc/logout"
    }

    fun getTabSwitchConfig(): String {
        return "client/configuration"
    }


    @JvmStatic
    fun getLoginCustomerService(): String {
        return "/client/configuration/1"
    }

    fun getAllContinentCountries(): String {
        return "/home/continent/countries"
    }

    /**
     * The home feed lists use separate paths for the mine list, the recommended list and rooms by
     * continent country.
     */
    fun getLivePagerMineListData(): String {
        return "/home/v10/mine"

    }

    fun getLivePagerAllListData(): String {

        return "/home/room/recommend"

    }

    fun getCountyLiveRoom(): String {

        return "/home/continent/countries/room"

    }

    fun getRoomBgList(): String {
        return "/room/bg/list"
    }

    fun uploadRoomBg(): String {
        return "/room/bg/custom"
    }

    fun phoneOperaUrl(): String {

        return "/acc/setThird"

    }

    fun getMissionInfo():String {
        return "/user/sign/getSignInfo"
    }

    fun feedback(): String {

        return "/feedback/save"

    }

    @JvmStatic
    fun loginFeedbackSubmit(): String {
        return "/feedback/login/save"
    }


    fun saveReport(): String {

        return "/user/report/save"
    }

    fun turingShield(): String {
        return "/user/turingShield"

    }

    /**
     * Room contribution ranking, and the guardian rank in getUserReceiveGiftRanking, share the
     * roomctrb module.
     */
    fun getRoomRanking(): String {
        return "/roomctrb/queryByType"
    }

    /**
     * The intimate module covers relationship lists and checkRelationBeforeSendGift, the check
     * made before sending a gift.
     */
    fun getRelationshipList(): String {
        return "/intimate/getList"
    }

    fun getTopRelationship(): String {
        return "/intimate/getTopRelationship"
    }

    fun getRelationship(): String {

        return "/intimate/getShowUser"

    }


    /**
     * The three level paths differ only in their middle segment: growth, exeperience (spelled as
     * the server path has it) and charm.
     */
    fun getGrowthLevel(): String {

        return "level/growth/get"
    }

    fun getWealthLevel(): String {

        return "level/exeperience/get"
    }

    fun getCharmLevel(): String {

        return "level/charm/get"
    }

    fun getUserGiftWalls(): String {

        return "/giftwall/getUserGiftWalls"
    }

    fun getUserGiftWallsDetails(): String {

        return "/giftwall/getGiftWallDetail"
    }

    fun getUserReceiveGiftRanking(): String {
        return "/roomctrb/guardian/rank"
    }

    fun getPowerRoom(): String {
        return "/room/getPowerRoom"
    }

    fun requestRefreshRocketReEnterRoom(): String {
        return "/room/rocket/reEnter"
    }

    fun getRtcRenewToken(): String {
        return "/room/getRtcToken"
    }


    fun getEndLiveInfo(): String {
        return "/room/getEndLiveInfo"
    }

    /**
     * getRechargeList returns the recharge products, while the banner on the proxy recharge screen
     * comes from a separate banner path.
     */
    fun getRechargeList(): String {
        return "/chargeprod/list"
    }


    fun getProxyRechargeBannerList(): String {

        return "/banner/recharge"
    }

    fun getGiftList(): String {

        return "/gift/listV3"
    }

    fun getPackageGiftList(): String {
        return "/gift/listPackage"
    }

    fun checkRelationBeforeSendGift(): String {
        return "/intimate/giftSendCheck"
    }

    /**
     * Three mic-lock paths: one for the microphone itself, one for a single position, and one that
     * locks or unlocks all positions.
     */
    fun operateMicroPhone(): String {
        return "/room/mic/lockmic"
    }

    /**
     * Shares the oauth module with the login path returned by getLoginResourceUrl.
     */
    fun getAuthTicket(): String {
        return "/oauth/ticket"
    }

    fun getLockMicroPhone(): String {
        return "/room/mic/lockpos"
    }


    fun getLockAllMicroPhone(): String {
        return "/room/mic/lockAndUnlockAllPosition"
    }

    fun saveDisplayGifts(): String {
        return "/giftwall/saveDisplayGift"

    }

    fun getLikeState(): String {
        return "/fans/islike"
    }

    fun modifyLikeState(): String {
        return "/fans/like"
    }

    fun getBillRecord(): String {
        return "/billrecord/v3/get"
    }

    fun checkUpdate(): String {
        return "/version/get"
    }

    /**
     * 房间公屏发消息接口
     */
    fun sendPublicMessage(): String {
        // The room IM operations below all share the imsvr v1 prefix. They are text sending,
        // member and manager lists, mic handling, kicking and the blacklist.
        return "/imsvr/v1/sendText"
    }

    /**
     * 获取当前在线用户
     */
    fun fetchRoomOnlineMembers(): String {
        return "/imsvr/v1/fetchRoomMembers"
    }

    /**
     * 设置/取消管理员
     */
    fun markChatRoomManager(): String {
        return "/imsvr/v1/markChatRoomManager"
    }

    /**
     * 抱人上麦/下麦，踢人
     */
    fun handleRoomMic(): String {
        return "/imsvr/v1/handleRoomMic"
    }

    /**
     * 将用户踢出去
     */
    fun roomKickMember(): String {
        // This is the IM kick path. roomKickMemberV2 further down points at the external admin
        // module instead, so the two are separate endpoints.
        return "/imsvr/v1/kickMember"
    }

    /**
     * 拉黑用户
     */
    @JvmStatic
    fun addRoomBlackList(): String {
        return "/imsvr/v1/markChatRoomBlackList"
    }

    /**
     * 获取房间黑名单
     */
    fun fetchRoomBlackList(): String {
        return "/imsvr/v1/fetchRoomBlackList"
    }

    /**
     * 获取房间管理员列表
     */
    fun fetchRoomManagers(): String {
        return "/imsvr/v1/fetchRoomManagers"
    }

    /**
     * 封麦
     */
    fun roomBanned(): String {
        return "/room/bannedToPost"
    }

    /**
     * Shares the room module with roomBanned above.
     */
    fun kickIllegalAll(): String {
        return "/room/kickIllegalAll"
    }


    /**
     * Google支付，向服务器生成订单
     */
    fun generateOrder(): String {
        // The two Google payment paths differ only in their last segment, generate versus check.
        return "/google/generate/order"
    }

    /**
     * Google支付，验证订单是否成功
     */
    fun checkOrder(): String {
        return "/google/check/order"
    }

    /**
     * 上传Log文件
     */
    fun uploadLogFile(): String {
        return "/client/log/upload"
    }

    /**
     * 获取公会详情
     */
    fun getUserAgencyDetails(): String {
        return "/guild/detailInfo"
    }

    /**
     * 获取公会列表
     */
    fun getUserAgencyList(): String {
        return "/guild/search"
    }

    /**
     * 申请加入公会
     */
    fun userJoinAgency(): String {
        return "/guild/applyJoin"
    }

    fun handleGuildInvite(): String {
        return "/householder/join"
    }

    /**
     * 获取用户个人公会信息
     */
    fun userAgencyInfo(): String {
        return "/guild/queryUserGuild"
    }

    /**
     * 获取七牛上传 token
     */
    fun getQiNiuRequestToken(): String {
        // The upload-token path sits under the guild module even though the photo paths that
        // follow use their own photo module.
        return "/guild/getUpToken"
    }


    /**
     * Photo upload, replace, sort and delete each have their own path under the photo module.
     */
    fun addPhoto(): String {
        return "/photo/upload"
    }

    /**
     * 替换照片
     */
    fun replacePhoto(): String {
        return "/photo/replace"
    }

    /**
     * 排序照片
     */
    fun sortPhoto(): String {
        return "/photo/update/sort"
    }

    /**
     * 删除照片
     */
    fun deletePhoto(): String {
        return "/photo/delPhoto"
    }

    /**
     * 修改密码
     */
    @JvmStatic
    fun modifyUserPassword(): String {
        return "/acc/setPsw"
    }

    /**
     * Belongs to the vip module, unlike the account paths around it.
     */
    fun checkVipForbidTrackAvailable(): String {
        return "/vip/clickForbidTrack"
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(): String {
        return "/user/update"
    }

    /**
     * 绑定手机号前查询手机号是否已经绑定
     */
    @JvmStatic
    fun checkBindByPhone(): String {
        return "/acc/checkBindByPhone"
    }

    /**
     * 注销账户
     */
    fun deleteUserAccount(): String {
        return "/acc/cancelAccount"
    }

    /**
     * 上线接口
     */
    fun online(): String {
        return "/acc/online"
    }


    fun getMyFeedbackList(): String {
        return "/feedback/getList"
    }

    /**
     * The three exchange paths share the silvercoin module and differ only in the target of the
     * exchange.
     */
    fun exchangeCoin(): String {
        return "/silvercoin/exchangeCoin"
    }

    fun exchangeGoldCoin(): String {
        return "/silvercoin/exchangeGoldCoin"
    }

    fun customExchangeCoin(): String {
        return "/silvercoin/exchangeWCoin"
    }

    fun shareRecord(): String {
        return "/user/share/save"
    }

    /**
     * Single-target and whole-mic gift sending are separate V10 paths.
     */
    fun sendGiftV10(): String {
        return "/gift/sendV10"
    }

    fun sendGiftWholeV10(): String {
        return "/gift/sendWholeMicroV10"

    }

    /**
     * The lucky bag paths share the room/lucky/bag/v2 prefix and cover detail, grab, get and
     * create.
     */
    fun getRoomRedPackageDetailsList(): String {

        return "/room/lucky/bag/v2/detail"
    }

    fun grabRoomRedPackage(): String {
        return "/room/lucky/bag/v2/grab"
    }

    fun initRoomRedPackage(): String {

        return "/room/lucky/bag/v2/get"
    }

    fun createRoomRedPackage(): String {
        //创建房间红包
        return "/room/lucky/bag/v2/create"
    }

    fun requestRoomRocketDraw(): String {
        return "/room/rocket/draw"
    }

    /**
     * The game paths from here on share the sud/game prefix. getGameList is the exception and uses
     * the client module.
     */
    fun lorradorGameList(): String {
        return "/sud/game/list"
    }

    fun getGameList(): String {
        return "/client/game"
    }

    fun lorradorGameUserRecord(): String {
        return "/sud/game/user/record"
    }

    /**
     * This is declared as String?, but it always returns a non-null literal. Kotlin callers still
     * have to handle the nullable type. The same holds for every lorrador member typed String?
     * below.
     */
    fun lorradorGameToggleRoomMode(): String? {
        //切换游戏时房间模式
        return "/sud/game/create/toggleRoomMod"
    }

    /**
     * Kotlin callers must handle null on this return value even though the value is a constant.
     */
    fun lorradorGameUserInfo(): String? {
        return "/sud/game/user"
    }

    fun lorradorGameStarMatching(): String? {
        //用户点击开始匹配
        return "/sud/game/match/v2/addToMatch"
    }

    fun lorradorGameLogin(): String? {
        //登录
        return "/sud/game/login"
    }

    fun lorradorGameMatchCancel(): String? {
        //用户点击取消匹配
        return "/sud/game/match/cancelMatch"
    }

    fun lorradorGameMatchSendFace(): String? {
        //游戏表情发送
        return "/sud/game/sendFace"
    }

    fun lorradorGameMatchSendText(): String? {
        //发送
        return "/sud/game/sendText"
    }

    /**
     * Typed String, unlike its String? neighbours, so callers get a non-null path without a check.
     */
    fun lorradorGameMatchEscape(): String {
        //逃跑
        return "/sud/game/escape"
    }

    fun lorradorGameCreate(): String? {
        //创建房间
        return "/sud/game/create/createGame"
    }

    fun lorradorGameKickOut(): String? {
        //踢人
        return "/sud/game/create/kickOut"
    }

    /**
     * Also typed String, like lorradorGameMatchEscape, so no null handling is needed here.
     */
    fun lorradorGameExit(): String {
        //退出
        return "/sud/game/create/out/game"
    }

    fun lorradorGameJoin(): String? {
        //加入
        return "/sud/game/create/join/game"
    }

    fun lorradorGameLook(): String? {
        //观战
        return "/sud/game/look/game"
    }

    fun lorradorGamePrepare(): String? {
        //发起准备
        return "/sud/game/create/ready/game"
    }

    fun lorradorGameStart(): String? {
        //发起开始
        return "/sud/game/create/start/game"
    }

    fun lorradorGamePlayingCheck(): String? {
        //游戏状态校验
        return "/sud/game/game/online"
    }

    fun lorradorGameSyncUserStatus(): String? {
        //同步用户状态
        return "/sud/game/syncUserStatus"
    }

    fun lorradorGameRunningList(): String? {
        //进行中的游戏列表
        return "/sud/game/running/list"
    }

    fun lorradorGameRankLastWeekTop(): String? {
        //上周榜首
        return "/sud/game/rank/week/lastWeekTop"
    }

    fun lorradorGameRankWeekList(): String? {
        //周排行榜
        return "/sud/game/rank/week/list"
    }

    fun lorradorGameRankLastFourWeekTop(): String? {
        //前四周榜首
        return "/sud/game/rank/week/lastFourWeekTop"
    }


    /**
     * The car paths use, purchase and give items under giftCar. The purchase segment is spelled
     * purse.
     */
    fun useCar(): String {
        return "/giftCar/use"
    }

    fun purchaseCar(): String {
        return "/giftCar/purse"
    }

    fun giveCar(): String {
        return "/giftCar/give"
    }

    /**
     * This property has a custom getter and no backing field, so the literal is returned on each
     * read. Java sees it as getCarList() on INSTANCE.
     */
    val carList: String
        get() = "/giftCar/list"
    val myCarList: String
        get() = "/giftCar/user/list"

    val mallItems: String
        get() = "/mall/items"

    val headWearList: String
        get() = "/headwear/list"
    val myHeadWearList: String
        get() = "/headwear/user/list"

    fun purchaseHeadWear(): String {
        return "/headwear/purse"
    }

    fun giveHeadWear(): String {
        return "/headwear/give"
    }

    fun useHeadWear(): String {
        return "/headwear/use"
    }

    /**
     * The title module serves the medal screens: detail, home data and the paged list of unexpired
     * titles.
     */
    val medalDetailInfo: String
        get() = "/title/getUserTitleDetail"
    val medalHomeInfo: String
        get() = "/title/homeData"
    val medalNoExpiredListInfo: String
        get() = "/title/pageNoExpiredList"

    fun saveMedalWearResult(): String {
        return "/title/wear"
    }

    fun checkMedalExpired(): String {
        return "/title/checkExpired"
    }

    /********余额宝部分*********/
    val walletInfo: String
        get() = "/purse/query"

    /**
     * Like the other val paths, this is read as a property from Kotlin and through a get method
     * from Java.
     */
    val ranking: String
        get() = "/allrank/pages"

    val userBlackList: String
        get() = "/user/blacklist/list"

    fun addUserBlackList(): String {
        return "/user/blacklist/add"
    }

    fun removeUserBlacklist(): String {
        return "/user/blacklist/del"
    }

    val recentlyList: String
        get() = "/user/recently/list"

    fun searchUserRecently(): String {
        return "/user/recently/search"
    }

    fun roomSearch(): String {
        return "/search/roomAndUserV2"
    }

    fun updateRoomInfo(): String {
        return "/room/update"
    }

    /**
     * V1 and V2 admin paths both stay available. Callers pick the version by which member they
     * call.
     */
    fun externalAdminBlock(): String {
        return "/external/admin/block"
    }

    fun externalAdminDownMic(): String {
        return "/external/admin/downMic"
    }

    fun externalAdminBlockV2(): String {
        return "/external/admin/v2/block"
    }

    fun externalAdminBlockMessageV2(): String {
        return "/external/admin/v2/blockMessage"
    }

    fun roomKickMemberV2(): String {
        return "/external/admin/v2/kickOffRoom"
    }

    fun externalCheckBandStatusV2(): String {
        return "/external/admin/v2/checkStatus"
    }

    fun externalResetUserInfoV2(): String {
        return "/external/admin/v2/resetInfo"
    }

    fun externalResetRoomInfoV2(): String {
        return "/external/admin/v2/resetRoomInfo"
    }

    fun externalForceOfflineV2(): String {
        return "/external/admin/v2/forcedOffline"
    }

    fun updateByAdmin(): String {
        return "/room/updateByAdmin"
    }

    fun userVisitorsList(): String {
        return "/uservisitor/visitorRecord"
    }

    /**
     * The fans module paths come as properties for the lists and the count, while like and islike
     * above are functions.
     */
    val userFollowingContacts: String
        get() = "/fans/following"

    val userContactsCount: String
        get() = "/fans/getCount"

    val userFriendsContacts: String
        get() = "/fans/friend"

    val userFollowers: String
        get() = "/fans/fanslist"

    /**
     * Writes the user's current language through the user update module.
     */
    fun updateCurrentLanguage(): String {
        return "/user/update/current/language"
    }

    //获取当前禁止状态
    val bannedType: String
        get() = "/banned/checkBanned"
}
