/*
 * Holds just a type string; init passes the caller's type through unchanged rather than forcing
 * PRIVACY_CHAT_DELETE_EVENT.
 */
package com.elronor.wego_netease.event

/**
 * 私聊清空记录
 */
data class PrivacyChatClearEvent(
    val type: String
) {
    companion object {
        const val PRIVACY_CHAT_DELETE_EVENT = "PRIVACY_CHAT_DELETE_EVENT"
        fun init(type: String): PrivacyChatClearEvent = PrivacyChatClearEvent(type)
    }
}
