/*
 * Serves as the single entry point for the chat UI layer: init stores an optional user info
 * provider, then starts login-sync observation, SDK data-change observation and the sticker
 * manager, in that order. Later callers read the provider, the current account and the personal
 * chat delegate from this object. Other helpers register custom message view holders and open a
 * one-to-one chat screen through ARouter.
 */
package com.elronor.wego_netease.uikit

import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_netease.cache.controller.DataCacheManager
import com.elronor.wego_netease.custom.DefaultUserInfoProvider
import com.elronor.wego_netease.uikit.delegate.PersonalChatDelegate
import com.elronor.wego_netease.uikit.observer.LoginSyncDataStatusObserver
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder
import com.elronor.wego_netease.uikit.session.emoji.StickerManager
import com.elronor.wego_netease.uikit.session.viewholder.factory.MsgViewHolderFactory

object NimUIKit {
    /**
     * Stays null until init is given a provider; a later init call without an argument sets it
     * back to null.
     */
    private var _userInfoProvider: UserInfoProvider? = null

    /**
     * Read through getPersonalChatDelegate and held through WeakReferenceDelegate, so callers must
     * handle a null result.
     */
    var _delegate: PersonalChatDelegate? by WeakReferenceDelegate()

    @JvmStatic
    fun getPersonalChatDelegate() = _delegate

    /**
     * current user account.
     */
    @JvmStatic
    fun getAccount(): String {
        // Turns the uid from the auth core into text with a string template, so a numeric uid such
        // as 1001 becomes "1001".
        return "${CoreManager.getCore(IAuthCore::class.java).getCurrentUid()}"
    }

    @JvmStatic
    fun getUserInfoProvider(): UserInfoProvider {
        // When no provider was set, each call builds a new DefaultUserInfoProvider instead of
        // caching one.
        return _userInfoProvider ?: DefaultUserInfoProvider()
    }

    /**
     *
     * @param userInfoProvider 用户信息提供者。
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        userInfoProvider: UserInfoProvider? = null,
    ) {
        // The provider is stored first, so it is already in place when the observers and the
        // sticker manager are set up.
        initUserInfoProvider(userInfoProvider)

        // 注册同步完成观察者
        LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(
            true
        )

        DataCacheManager.observeSDKDataChanged(true)

        // init stick manager
        StickerManager.getInstance().init()
    }

    private fun initUserInfoProvider(userInfoProvider: UserInfoProvider?) {
        _userInfoProvider = userInfoProvider
    }

    /**
     * ###################  扩展  ######################
     */

    /**
     * 自定义消息界面 Item 布局
     * @param attachClass 自定义消息Attachment
     * @param holderClass 自定义消息布局
     */
    @JvmStatic
    fun registerMsgItemViewHolder(
        attachClass: Class<out MsgAttachment>,
        holderClass: Class<out RecyclerViewHolder<*, *, *>>
    ) {
        // Forwards the pair to MsgViewHolderFactory, which maps each custom attachment class to
        // its row layout class.
        MsgViewHolderFactory.register(attachClass, holderClass)
    }

    /**
     * 启动聊天界面
     *
     * @param account 聊天对象帐号
     */
    @JvmStatic
    fun startP2PSession(
        account: String,
        userNick: String? = null
    ) {
        // A null nickname is sent as an empty string, so the session screen always gets a non-null
        // "userNick" extra.
        ARouter.getInstance()
            .build("/netease/activity/privacy/session")
            .withString("userNick", userNick ?: "")
            .withString("sessionId", account)
            .navigation()
    }

}
