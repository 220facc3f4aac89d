/*
 * Four constants, each with a fixed Int value that differs from its ordinal.
 */
package com.elronor.wego_core.main.live

enum class SkipType(val value: Int) {
    SkipLiveRoom(2),
    SkipWebView(3),
    SkipPrivacyChat(5),
    SkipInvalid(7),

}
