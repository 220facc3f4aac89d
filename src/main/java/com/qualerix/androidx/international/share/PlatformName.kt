package com.qualerix.androidx.international.share

/**
 * Each constant carries a lowercase string key in value.
 */
internal enum class PlatformName(val value: String) {

    /**
     * 用户将内容分享至 Facebook。
     */
    Facebook("facebook"),

    /**
     * 用户将内容分享至 WhatsApp。
     */
    WhatsApp("whatsapp"),

    /**
     * 用户将内容分享至 Line。
     */
    Line("line")
}
