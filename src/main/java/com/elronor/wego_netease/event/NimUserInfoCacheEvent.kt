/*
 * Wraps an updated NimUserInfo in an event; init always tags it with the private refresh type
 * string.
 */
package com.elronor.wego_netease.event

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * USERINFO 更新
 */
data class NimUserInfoCacheEvent(
    val type: String,
    val nimUserInfo: NimUserInfo
) {
    companion object {
        private const val NIM_USERINFO_CACHE_REFRESH_EVENT = "NIM_USERINFO_CACHE_REFRESH_EVENT"
        fun init(nimUserInfo: NimUserInfo): NimUserInfoCacheEvent = NimUserInfoCacheEvent(NIM_USERINFO_CACHE_REFRESH_EVENT, nimUserInfo)
    }
}
