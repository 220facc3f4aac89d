/*
 * Logs the user in and out of the NetEase IM SDK in response to app auth events, and treats an
 * online status that will not recover by itself as being kicked out. The init block subscribes to
 * ChannelBus and registers the custom attachment parser, so both happen once for each instance, on
 * construction. _loginInfo is the only state isLogin reads; a successful login sets it and logout
 * clears it.
 */
package com.elronor.wego_netease.login.core

import com.blankj.utilcode.util.ToastUtils
import com.drake.channel.ChannelBus
import com.drake.channel.ChannelScope
import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.drake.channel.sendEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.elronor.wego_component.R
import com.elronor.wego_core.auth.bean.AccountInfo
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.netease.event.NimStateEvent
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_netease.cache.controller.DataCacheManager
import com.elronor.wego_netease.cache.controller.NimUserInfoCache
import com.elronor.wego_netease.parse.NimCustomAttachParser
import kotlinx.coroutines.launch

class NetEaseLoginCoreImpl : AbstractBaseCore(), INetEaseLoginCore {
    companion object {
        private const val TAG = "NetEaseLoginCoreImpl"

        /**
         * Entry for SwitchingEventObserver (event type 1): an online status that will not log in
         * again by itself means this device was kicked out.
         */
        @JvmStatic
        fun onAuthStatusChanged(core: NetEaseLoginCoreImpl, statusCode: StatusCode) {
            if (statusCode.wontAutoLogin()) {
                core.onKickedOut()
            }
        }
    }

    private var _loginInfo: LoginInfo? = null

    /**
     * Added or removed through registerAuthServiceObserver; each status change is logged, and only
     * statuses where wontAutoLogin is true lead to onKickedOut.
     */
    private val onlineStatusObserver = Observer<StatusCode> { statusCode ->
        LogUtil.i(
            TAG, "registerAuthServiceObserver --> " +
                    "stateCode: ${statusCode.value} ; desc : ${statusCode.desc}."
        )
        if (statusCode.wontAutoLogin()) {
            onKickedOut()
        }
    }

    init {
        val tags = arrayOf("onLogin", "onLogout")

        ChannelScope().launch {
            ChannelBus.flow.collect {
                //注册接受AuthEvent事件
                val data: Any? = it.event
                // Only AuthEvent payloads sent with the tag onLogin or onLogout pass; everything
                // else on the bus is skipped.
                if (data !is AuthEvent || !(tags.isEmpty() || tags.contains(it.tag))) return@collect

                receiveAuthEvent(data)
            }
        }
        //注册自定义消息解析器
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(NimCustomAttachParser())
    }

    /**
     * 被踢
     */
    private fun onKickedOut() {
        // Logs out through the app-level IAuthCore, tells the user with a toast, then tears down
        // the reused sockets.
        CoreManager.getCore(IAuthCore::class.java).logout()
        ToastUtils.showShort(R.string.kick_off_the_line)

        ReUsedSocketFactory.destroy()
    }

    private fun onLogin(accountInfo: AccountInfo?) {
        // A null accountInfo, uid or token is passed on as null and is rejected by the check in login.
        login(accountInfo?.uid?.toString(), accountInfo?.netEaseToken)
    }

    private fun receiveAuthEvent(event: AuthEvent) {
        // Dispatch uses the event's type field, not its bus tag; types other than onLogin and
        // onLogout are ignored.
        when (event.type) {
            "onLogin" -> {
                onLogin(event.accountInfo)
            }

            "onLogout" -> {
                logout()
            }
        }
    }

    override fun isLogin(): Boolean {
        return _loginInfo != null
    }

    override fun login(account: String?, token: String?) {
        // Both values must be non-empty; otherwise the call only logs and returns without
        // contacting the SDK, and _loginInfo keeps its previous value.
        if (account.isNullOrEmpty() || token.isNullOrEmpty()) {
            LogUtil.d(TAG, "login --> account isNullOrEmpty or token isNullOrEmpty.")
            return
        }

        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo?> {
                override fun onSuccess(loginInfo: LoginInfo?) {
                    // A null result counts as no login: state is left unchanged and no event is
                    // sent.
                    if (loginInfo == null) return

                    // _loginInfo is set first, so by the time TYPE_LOGIN_STATE is sent below,
                    // isLogin already returns true.
                    this@NetEaseLoginCoreImpl._loginInfo = loginInfo

                    //记录当前登录用户
                    NimUserInfoCache.getInstance().setAccount(loginInfo.account)

                    DataCacheManager.buildDataCacheAsync()

                    NIMClient.toggleNotification(true)

                    sendEvent(NimStateEvent.init("TYPE_LOGIN_STATE"), "TYPE_LOGIN_STATE")
                }

                // Failures and exceptions are only logged; no state changes and no
                // TYPE_LOGIN_STATE event is sent.
                override fun onFailed(code: Int) {
                    LogUtil.d(TAG, "失败错误码：$code")

                }

                override fun onException(exception: Throwable?) {
                    LogUtil.d(TAG, "失败异常信息：$exception")
                }
            })
    }

    override fun logout() {
        // Local state is cleared before the SDK logout, so isLogin returns false from this call
        // on.
        this@NetEaseLoginCoreImpl._loginInfo = null

        NIMClient.getService(AuthService::class.java).logout()
    }

    override fun registerAuthServiceObserver(register: Boolean) {
        // The flag is passed straight to the SDK along with the same observer instance; onCreate
        // passes true.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, register)
    }
}
