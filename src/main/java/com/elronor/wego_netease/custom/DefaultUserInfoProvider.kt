/*
 * Supplies user info to the NIM SDK from a local cache and falls back to a remote fetch whose
 * result is broadcast as an event rather than returned. On a cache miss the caller gets null at
 * once, so listeners of NimUserInfoCacheEvent must pick up the fetched data. For notifications,
 * only one-to-one sessions get a display name, taken from the cached alias, and no avatar is ever
 * supplied.
 */
package com.elronor.wego_netease.custom

import android.graphics.Bitmap
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.elronor.wego_netease.cache.controller.NimUserInfoCache
import com.elronor.wego_netease.event.NimUserInfoCacheEvent
import com.drake.channel.sendEvent

class DefaultUserInfoProvider : UserInfoProvider {
    override fun getUserInfo(account: String?): UserInfo? {
        if (account == null || account.isEmpty()) {
            return null
        }
        // 优先获取缓存
        var userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
        if (userInfo != null) {
            return userInfo
        }
        // 缓存没有时则远程查询
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account,
            object : RequestCallback<NimUserInfo?> {
                override fun onSuccess(nimUserInfo: NimUserInfo?) {
                    if (nimUserInfo == null) {
                        LogUtil.i(TAG, "onSuccess --> nimUserInfo == null.")
                    } else {
                        // Only non-null results are sent on, wrapped by
                        // NimUserInfoCacheEvent.init; a null result, a failure code or an
                        // exception is only logged, so no event fires and listeners are not told.
                        sendEvent(NimUserInfoCacheEvent.init(nimUserInfo), null)
                    }
                }

                override fun onFailed(code: Int) {
                    LogUtil.i(TAG, "onFailed --> code : $code")
                }

                override fun onException(exception: Throwable?) {
                    LogUtil.i(TAG, "onException --> exception : " + exception?.message)
                }
            })
        // A miss returns null even though the request is still pending.
        return null
    }

    override fun getDisplayNameForMessageNotifier(
        account: String?,
        sessionId: String?,
        sessionType: SessionTypeEnum?,
    ): String? {
        // Team and any other session type, including a null type, get null.
        return if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfoCache.getInstance().getAlias(account)
        } else null
    }

    override fun getAvatarForMessageNotifier(
        sessionType: SessionTypeEnum?,
        sessionId: String?,
    ): Bitmap? {
        return null
    }

    companion object {
        private const val TAG = "DefaultUserInfoProvider"
    }
}
