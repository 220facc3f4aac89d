/*
 * Carries a mutable set of strings whose online state changed; init stamps it with the private
 * online-event type.
 */
package com.elronor.wego_netease.event

/**
 * USERINFO 在线状态
 */
class NimUserInfoOnlineEvent(
    val type: String,
    val changeOnlineSet: MutableSet<String>
) {
    companion object {
        private const val NIM_USERINFO_ONLINE_EVENT = "NIM_USERINFO_ONLINE_EVENT"
        fun init(changeOnlineSet: MutableSet<String>): NimUserInfoOnlineEvent = NimUserInfoOnlineEvent(NIM_USERINFO_ONLINE_EVENT, changeOnlineSet)
    }
}
