/*
 * Handles sign-in and session state: each login method posts credentials, stores the returned
 * AccountInfo in memory and in DemoCache, fetches the tab switch configuration, then calls
 * requestTicket. A successful ticket request saves the ticket, broadcasts an onLogin event and
 * starts follow-up work: gift and wallet refresh, IM socket setup, language sync and a live status
 * check. Server failure codes are mapped to channel events such as onLoginFail,
 * onLoginOverFailThird or onLoginAccountBeBaned, and most of them end in logout. logout,
 * forceOffline and deleteAccount each send their event and then reset the stored account and
 * ticket to defaults. RTC token requests retry on failure, using counters that are shared across
 * calls.
 */
package com.elronor.wego_core.auth.core

import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.auth.bean.AccountInfo
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.bean.TicketInfo
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.gift.core.IGiftCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.initial.LiveStatus
import com.elronor.wego_core.initial.TabSwitchConfigure
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.turing.TuringManager
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_framework.des.DESKit
import com.elronor.wego_framework.params.ParamsProvider

import com.drake.channel.sendEvent

class AuthCoreImpl : AbstractBaseCore(), IAuthCore {

    //账号信息
    private var currentAccountInfo: AccountInfo
    //Ticket信息
    private var ticketInfo: TicketInfo

    /**
     * True only while a ticket request started by autoLogin is still running. While it is set,
     * isLogin returns false even when a cached token exists. The other login paths never set it.
     */
    private var isRequestTicket = false
    /**
     * Attempt counter for renewToken, starting at RETRY_DEFAULT. It is shared across calls and
     * reset on success, on giving up, or when no room is current.
     */
    private var retryCount = RETRY_DEFAULT
    /**
     * Plays the same role for requestRtcKey. It is kept apart from retryCount so that a renewal
     * and a key request in flight do not use up each other's attempts.
     */
    private var switchRetryCount = RETRY_DEFAULT

    /**
     * With no usable session this only asks the UI to log in. Otherwise it refreshes the existing
     * session by fetching the tab config and a new ticket. The outcome is reported through
     * requestTicket's onLogin or onLogout/onLoginFail events.
     */
    override fun autoLogin() {
        if (!isLogin) {
            sendEvent(AuthEvent.init("onNeedLogin"), "onNeedLogin")
        } else {
            //请求Ticket参数
            isRequestTicket = true
            // The flag set just above keeps isLogin false until requestTicket's callback clears
            // it, in both the success and the failure branch.
            requestTabSwitchConfig()
            requestTicket(PageType.Splash)
        }
    }

    /**
     * Fetches the power-room status list when the cache holds none, or when a cached VOICE entry
     * is closed. Because the check sits inside the loop, two closed VOICE entries trigger two
     * requests. Entries of other types never trigger one.
     */
    private fun checkLiveStatus() {
        LogUtil.d("AuthCoreImpl.kt-->", "checkLiveStatus -> 270 -> ")
        val liveStatuses = DemoCache.readPowerRoomInfo()
        if (liveStatuses == null || liveStatuses.isEmpty()) {
            getLiveStatus()
        } else {
            for (i in liveStatuses.indices) {
                val liveStatus = liveStatuses[i]
                if (liveStatus.type == RoomType.VOICE) {
                    if (!liveStatus.isOpen) {
                        getLiveStatus()
                    }
                }
            }
        }
    }

    /**
     * Logs the first-login channel. Google and Facebook have their own events; every other
     * LoginType, including Password and VerifyCode, is reported as phone.
     */
    private fun firebaseAnalytics(login: LoginType) {
        when (login) {
            LoginType.Google -> {
                FirebaseAnalyticsManager.onFirebaseEvent("first_login_way_google")
            }
            LoginType.Facebook -> {
                FirebaseAnalyticsManager.onFirebaseEvent("first_login_way_fb")

            }
            else -> {
                FirebaseAnalyticsManager.onFirebaseEvent("first_login_way_phone")
            }
        }
    }

    /**
     * The cache is only overwritten with a non-empty list. A null or empty response, and any
     * failure, leave the previous cache as it was.
     */
    private fun getLiveStatus() {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["uid"] = currentUid.toString()
        paramsMap["ticket"] = ticket
        OkHttpManager.getInstance()
            .getRequest(UriProvider.getPowerRoom(), paramsMap, object : HttpRequestCallBack<List<LiveStatus>>() {
                override fun onSuccess(msg: String?, data: List<LiveStatus>?) {
                    if (data != null && !data.isEmpty()) {
                        LogUtil.d("AuthCoreImpl.kt-->", "onSuccess -> 299 -> ")
                        DemoCache.savePowerRoomInfo(data)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {

                }
            })
    }

    /**
     * Posts to the same third-party login endpoint as firebaseLogin. The phone number doubles as
     * unionId and access_token, and the password is sent as its MD5 hex digest.
     */
    override fun phonePasswordLogin(phone: String, pwd: String, pageType: PageType) {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["phone"] = phone
        paramsMap["unionId"] = phone
        paramsMap["type"] = LoginType.Password.code
        paramsMap["access_token"] = phone
        paramsMap["password"] = EncryptUtils.encryptMD5ToString(pwd)
        paramsMap["turingToken"] = TuringManager.turingToken
        OkHttpManager.getInstance()
            .doPostRequest(UriProvider.thirdLogin(), paramsMap, object : HttpRequestCallBack<AccountInfo>() {
                override fun onSuccess(msg: String?, accountInfo: AccountInfo?) {
                    // A success without a body is rerouted to the failure path with -1000. That
                    // code matches none of the special codes, so it ends in onLoginFail plus
                    // logout.
                    if (accountInfo == null) {
                        onFailure(-1000, msg)
                        return
                    }
                    currentAccountInfo = accountInfo
                    firebaseAnalytics(LoginType.Password)
                    // pageType is stored before caching so the saved account carries it;
                    // requestTicket assigns it again before onLogin.
                    currentAccountInfo.pageType = pageType
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo)
                    requestTabSwitchConfig()
                    //请求Ticket参数
                    requestTicket(pageType)
                }

                // This overload receives the account body along with the error. It only acts on
                // 10166, announcing the ban with that info and then logging out.
                override fun onFailure(code: Int, info: AccountInfo?, msg: String?) {
                    if (code == 10166) {
                        LogUtil.e("AuthCoreImpl", "phonePasswordLogin.onFailure ：code = $code")
                        sendEvent(
                            AuthEvent.init("onLoginAccountBeBaned", info, msg),
                            "onLoginAccountBeBaned"
                        )
                        logout()
                    }
                }


                override fun onFailure(code: Int, msg: String?) {
                    // 10166 is handled by the overload above, so this one returns without sending
                    // anything.
                    if (code == 10166) {
                        return
                    }
                    // 10231 reports a plain login failure but keeps the session, unlike the
                    // generic branch below.
                    if (code == 10231) {
                        sendEvent(
                            AuthEvent.init("onLoginFail", null, msg),
                            "onLoginFail"
                        )
                        return
                    } else {
                        // 11001 gets its own event and also keeps the session. Every other code,
                        // including -1000, sends onLoginFail and logs out.
                        if (code == 11001) {
                            sendEvent(
                                AuthEvent.init("onLoginOverFailThird", null, msg),
                                "onLoginOverFailThird"
                            )
                            return
                        }
                        sendEvent(
                            AuthEvent.init("onLoginFail", null, msg),
                            "onLoginFail"
                        )
                        LogUtil.i(TAG, "phonePasswordLogin.onFailure")
                        logout()
                    }
                }
            })
    }

    /**
     * Password grant against a separate login resource URL. The phone is sent as areaCode-account,
     * so "44" and "7700" give "44-7700". The password is DES-encrypted and then Base64-encoded
     * through DESKit. Unlike the other login methods, this one records no analytics.
     */
    override fun login(account: String, password: String, areaCode: String, pageType: PageType) {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["phone"] = "$areaCode-$account"
        val version = AppUtils.getAppVersionName()
        paramsMap["version"] = version
        paramsMap["client_id"] = "YOUR_CLIENT_ID"
        paramsMap["username"] = account
        val pwd = DESKit.desPwdAndBase64(password)
        paramsMap["password"] = pwd
        paramsMap["grant_type"] = "password"
        paramsMap["client_secret"] = "YOUR_CLIENT_SECRET"
        OkHttpManager.getInstance().doPostRequest(UriProvider.getLoginResourceUrl(), paramsMap, object : HttpRequestCallBack<AccountInfo>() {
            override fun onSuccess(msg: String?, accountInfo: AccountInfo?) {
                if (accountInfo == null) {
                    onFailure(-1000, msg)
                    return
                }
                currentAccountInfo = accountInfo
                DemoCache.saveCurrentAccountInfo(currentAccountInfo)
                requestTabSwitchConfig()
                //请求Ticket参数
                requestTicket(pageType)
            }

            // There is no code-specific handling here. Any failure, including an empty success
            // body, sends onLoginFail and logs out, which also emits onLogout.
            override fun onFailure(code: Int, msg: String?) {
                LogUtil.i(TAG, "login.onFailure")
                sendEvent(
                    AuthEvent.init("onLoginFail", null, msg),
                    "onLoginFail"
                )
                logout()
            }
        })
    }

    /**
     * A null token, union id or email is sent as an empty string, so the map never holds null.
     * login.code tells the server which provider issued the credentials.
     */
    override fun firebaseLogin(
        accessToken: String?,
        unionId: String?,
        email: String?,
        login: LoginType,
        pageType: PageType
    ) {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["access_token"] = accessToken ?: ""
        paramsMap["type"] = login.code
        paramsMap["email"] = email ?: ""
        paramsMap["unionId"] = unionId ?: ""
        paramsMap["turingToken"] = TuringManager.turingToken
        OkHttpManager.getInstance()
            .doPostRequest(
                UriProvider.thirdLogin(), paramsMap,
                object : HttpRequestCallBack<AccountInfo>() {
                    override fun onSuccess(msg: String?, accountInfo: AccountInfo?) {
                        if (accountInfo == null) {
                            onFailure(-1000, msg)
                            return
                        }
                        // Analytics are recorded before the account is stored, using the caller's
                        // LoginType.
                        firebaseAnalytics(login)
                        currentAccountInfo = accountInfo
                        DemoCache.saveCurrentAccountInfo(currentAccountInfo)
                        requestTabSwitchConfig()
                        //请求Ticket参数
                        requestTicket(pageType)
                    }

                    override fun onFailure(code: Int, info: AccountInfo?, msg: String?) {
                        if (code == 10166) {
                            LogUtil.e("AuthCoreImpl", "firebaseLogin.onFailure ：code = $code")
                            sendEvent(
                                AuthEvent.init("onLoginAccountBeBaned", info, msg),
                                "onLoginAccountBeBaned"
                            )
                            logout()
                        }
                    }

                    // 10166 is again left to the three-argument overload. 11001 keeps the session,
                    // while every other code sends onLoginFail and logs out.
                    override fun onFailure(code: Int, msg: String?) {
                        if (code == 10166) {
                            return
                        }
                        LogUtil.i(TAG, "firebaseLogin.onFailure")
                        if (code == 11001) {
                            sendEvent(
                                AuthEvent.init("onLoginOverFailThird", null, msg),
                                "onLoginOverFailThird"
                            )
                        } else {
                            sendEvent(
                                AuthEvent.init("onLoginFail", null, msg),
                                "onLoginFail"
                            )
                            logout()
                        }
                    }
                })
    }

    /**
     * Replaces both in-memory objects with new defaults and writes them to DemoCache. As a result,
     * a later AuthCoreImpl built from the cache starts from the same cleared state. Callers send
     * their events before this runs.
     */
    private fun reset() {
        ticketInfo = TicketInfo()
        currentAccountInfo = AccountInfo()
        DemoCache.saveCurrentAccountInfo(currentAccountInfo)
        DemoCache.saveTicketInfo(ticketInfo)
    }

    /**
     * SMS-code variant of the third-party login. It takes no pageType and always passes
     * PageType.PhoneVerifyLogin on to requestTicket. Empty email and access_token values are sent
     * explicitly.
     */
    override fun phoneVerifyLogin(phone: String, smsCode: String) {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["type"] = LoginType.VerifyCode.code
        paramsMap["phone"] = phone
        paramsMap["smsCode"] = smsCode
        paramsMap["email"] = ""
        paramsMap["access_token"] = ""
        paramsMap["unionId"] = phone
        paramsMap["turingToken"] = TuringManager.turingToken
        OkHttpManager.getInstance().doPostRequest(UriProvider.thirdLogin(), paramsMap, object : HttpRequestCallBack<AccountInfo>() {
            override fun onSuccess(msg: String?, accountInfo: AccountInfo?) {
                if (accountInfo == null) {
                    onFailure(-1000, msg)
                    return
                }
                currentAccountInfo = accountInfo
                firebaseAnalytics(LoginType.VerifyCode)
                DemoCache.saveCurrentAccountInfo(currentAccountInfo)
                requestTabSwitchConfig()
                //请求Ticket参数
                requestTicket(PageType.PhoneVerifyLogin)
            }

            override fun onFailure(code: Int, info: AccountInfo?, msg: String?) {
                if (code == 10166) {
                    LogUtil.e("AuthCoreImpl", "phoneVerifyLogin.onFailure ：code = $code")
                    sendEvent(
                        AuthEvent.init("onLoginAccountBeBaned", info, msg),
                        "onLoginAccountBeBaned"
                    )
                    logout()
                }
            }

            // Uses the same code mapping as firebaseLogin: 11001 keeps the session, and every
            // other code except 10166 logs out.
            override fun onFailure(code: Int, msg: String?) {
                if (code == 10166) {
                    return
                }
                if (code == 11001) {
                    LogUtil.i(TAG, "phoneVerifyLogin.onFailure")
                    sendEvent(
                        AuthEvent.init("onLoginOverFailThird", null, msg),
                        "onLoginOverFailThird"
                    )
                } else {
                    sendEvent(
                        AuthEvent.init("onLoginFail", null, msg),
                        "onLoginFail"
                    )
                    logout()
                }
            }
        })
    }

    /**
     * deleteAccount, logout and forceOffline differ only in the event they send. Each sends its
     * event first and then calls reset to clear the account and ticket.
     */
    override fun deleteAccount() {
        sendEvent(AuthEvent.init("onDeleteAccount"), "onDeleteAccount")
        reset()
    }

    override fun logout() {
        LogUtil.i(TAG, "logout, send logout event")
        //退出登录
        sendEvent(AuthEvent.init("onLogout"), "onLogout")
        reset()
    }

    override fun forceOffline() {
        LogUtil.i(TAG, "forceOffline, send forceOffline event")
        //退出登录
        sendEvent(AuthEvent.init("onForceOffline"), "onForceOffline")
        reset()
    }

    /**
     * 请求Ticket信息
     */
    override fun requestTicket(pageType: PageType) {
        // The first-login-success event is logged on every ticket request, including the autoLogin
        // path, before the ticket result is known.
        FirebaseAnalyticsManager.onFirebaseEvent("first_login_success")
        val paramsMap = ParamsProvider.getDefaultParam()
        // access_token comes from the account just stored by a login callback, or from the one
        // loaded from the cache for autoLogin.
        paramsMap["issue_type"] = "multi"
        paramsMap["access_token"] = currentAccountInfo.accessToken
        OkHttpManager.getInstance().doPostRequest(UriProvider.getAuthTicket(), paramsMap, object : HttpRequestCallBack<TicketInfo>() {
            override fun onSuccess(msg: String?, info: TicketInfo?) {
                if (info == null) {
                    onFailure(-1000, msg)
                    return
                }
                // Success clears the flag, stores the ticket and tags the account with pageType.
                // It then broadcasts onLogin with that account, and the refreshes below run with
                // the new ticket available through getTicket.
                isRequestTicket = false
                ticketInfo = info
                DemoCache.saveTicketInfo(ticketInfo)
                currentAccountInfo.pageType = pageType
                sendEvent(AuthEvent.init("onLogin", currentAccountInfo), "onLogin")
                //更新礼物面板数据
                CoreManager.getCore(IGiftCore::class.java).updateGiftInfo()
                //刷新钱包数据
                CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
                ReUsedSocketFactory.initIm()
                updateCurrentLanguage()
                checkLiveStatus()
            }

            // Any ticket failure clears the flag and the stored session, then sends onLogout
            // followed by onLoginFail. It resets directly instead of calling logout(), so only one
            // onLogout is emitted.
            override fun onFailure(code: Int, msg: String?) {
                isRequestTicket = false
                reset()
                LogUtil.i(TAG, "requestTicket.onFailure, code=$code, msg=$msg, send logout event")
                sendEvent(AuthEvent.init("onLogout"), "onLogout")
                sendEvent(
                    AuthEvent.init("onLoginFail", null, msg),
                    "onLoginFail"
                )
            }
        })
    }


    /**
     * Fetches an RTC token for the given room and hands only the final outcome to callBack. With
     * RETRY_DEFAULT at 1 and RETRY_COUNT at 5, failures at counts 1 through 5 retry. The caller
     * therefore gets onFailure after the sixth failed attempt, with that attempt's code and
     * message.
     */
    override fun requestRtcKey(roomInfo: RoomInfo, callBack: HttpRequestCallBack<RtcInfo>) {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["uid"] = currentUid.toString()
        paramsMap["ticket"] = ticket
        paramsMap["roomId"] = roomInfo.roomId.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRtcRenewToken(), paramsMap, object : HttpRequestCallBack<RtcInfo>() {

            override fun onSuccess(msg: String?, response: RtcInfo?) {
                LogUtil.i("room_log--->Agora", "requestRtcKey --> onSuccess --> response = $response.")
                if (response == null) {
                    onFailure(-1000, msg)
                    return
                }
                // The counter is reset on success so the next request gets the full retry budget.
                switchRetryCount = RETRY_DEFAULT
                callBack.onSuccess(msg, response)
            }

            override fun onFailure(code: Int, msg: String?) {
                if (switchRetryCount <= RETRY_COUNT) {
                    LogUtil.e("room_log--->Agora", "renewToken --> onFailure --> switchRetryCount = $switchRetryCount, retry.")
                    switchRetryCount += 1
                    requestRtcKey(roomInfo, callBack)
                } else {
                    switchRetryCount = RETRY_DEFAULT
                    callBack.onFailure(code, msg)
                    LogUtil.e("room_log--->Agora", "renewToken --> onFailure --> switchRetryCount = $switchRetryCount, stop retry.")
                }
            }
        })
    }

    /**
     * Uses the same endpoint as requestRtcKey, but for the room currently held by
     * AvRoomDataManager. The result goes straight into RtcEngineManager instead of a callback.
     * Retries follow the same count, six attempts in all, then stop with only a log line.
     */
    override fun renewToken() {
        val curRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (curRoomInfo == null) {
            LogUtil.e("room_log--->Agora", "room info is occur error, can't renew token.")
            // Resetting here means the next renewal after a missing room starts with a full retry
            // budget.
            retryCount = RETRY_DEFAULT
            return
        }
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["uid"] = currentUid.toString()
        paramsMap["ticket"] = ticket
        paramsMap["roomId"] = curRoomInfo.roomId.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRtcRenewToken(), paramsMap, object : HttpRequestCallBack<RtcInfo>() {

            override fun onSuccess(msg: String?, response: RtcInfo?) {
                if (response == null) {
                    onFailure(-1000, msg)
                    return
                }
                RtcEngineManager.get().putRtcInfo(response)
                retryCount = RETRY_DEFAULT
            }

            override fun onFailure(code: Int, msg: String?) {
                if (retryCount <= RETRY_COUNT) {
                    LogUtil.e("room_log--->Agora", "renewToken --> onFailure --> retryCount = $retryCount, retry.")
                    retryCount += 1
                    renewToken()
                } else {
                    retryCount = RETRY_DEFAULT
                    LogUtil.e("room_log--->Agora", "renewToken --> onFailure --> retryCount = $retryCount, stop retry.")
                }
            }
        })
    }

    /**
     * Stores whatever the server returns, even null, and ignores failures. Login callbacks call
     * this before requestTicket, so its ticket parameter is whatever ticketInfo holds at that
     * moment.
     */
    override fun requestTabSwitchConfig() {
        val paramsMap = ParamsProvider.getDefaultParam()
        paramsMap["uid"] = currentUid.toString()
        paramsMap["ticket"] = ticket
        OkHttpManager.getInstance().getRequest(UriProvider.getTabSwitchConfig(), paramsMap, object : HttpRequestCallBack<TabSwitchConfigure>() {
            override fun onSuccess(msg: String?, configure: TabSwitchConfigure?) {
                DemoCache.saveTabSwitchConfigure(configure)
            }
        })
    }

    override fun getAccessToken(): String = currentAccountInfo.accessToken

    override fun getCurrentUid(): Long = currentAccountInfo.uid


    /**
     * Returns the first entry's ticket, or an empty string when the list is null or empty. The
     * other entries are never read here.
     */
    override fun getTicket(): String {
            val tickets = ticketInfo.tickets
            if (tickets.isNullOrEmpty()) {
                return ""
            }
            return tickets[0].ticket
        }

    override fun isMySelf(uid: Long): Boolean {
        return currentUid == uid
    }


    /**
     * Requires a non-empty access token and no ticket request started by autoLogin still in
     * progress.
     */
    override fun isLogin(): Boolean {
            return !StringUtils.isEmpty(currentAccountInfo.accessToken) &&
                    !StringUtils.isEmpty(currentAccountInfo.uid.toString()) &&
                    !isRequestTicket
        }

    /**
     * Runs only while DemoCache reports that the language still needs sending. Success marks it
     * done in the cache, so later logins skip the request. A failure leaves the cache flag as it
     * was, so the next ticket success tries again.
     */
    override fun updateCurrentLanguage() {
        if (DemoCache.isUpdateCurrentLanguage()) {
            LogUtil.d(TAG, "updateCurrentLanguage: 没有更新过，那么这里需要更新一下就好了")
            val paramsMap = ParamsProvider.getDefaultParam()
            paramsMap["ticket"] = ticket
            paramsMap["uid"] = currentUid.toString()
            paramsMap["updateLanguage"] = ParamsProvider.transformLanguage().toString()
            OkHttpManager.getInstance().doPostRequest(UriProvider.updateCurrentLanguage(), paramsMap, object : HttpRequestCallBack<Any>() {
                override fun onSuccess(msg: String?, response: Any?) {
                    DemoCache.updateCurrentLanguage()
                }
            })
        } else {
            LogUtil.d(TAG, "updateCurrentLanguage: 已经更新过了，不需要再更新了")
        }
    }

    companion object {
        const val TAG = "AuthCoreImpl"

        /**
         * Compared with <=, so retries continue while a counter is at most 5.
         */
        private const val RETRY_COUNT = 5
        private const val RETRY_DEFAULT = 1
    }

    /**
     * Loads the previous session at construction, so isLogin, getTicket and getCurrentUid reflect
     * it until a login or reset replaces it. Kotlin runs initializers and init blocks in
     * declaration order, so the counters and isRequestTicket above are already set when this runs.
     */
    init {
        currentAccountInfo = DemoCache.readCurrentAccountInfo()

        ticketInfo = DemoCache.readTicketInfo()
    }
}
