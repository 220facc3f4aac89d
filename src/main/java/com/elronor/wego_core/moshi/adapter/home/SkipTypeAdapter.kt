/*
 * Maps JSON integers to SkipType (2 live room, 3 web view, 5 private chat, any other number
 * invalid) and writes a SkipType as its value, with null written as SkipInvalid.
 */
package com.elronor.wego_core.moshi.adapter.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.main.live.SkipType

internal class SkipTypeAdapter {
    @FromJson
    fun fromJson(value: Int): SkipType {
        return when (value) {
            2 -> SkipType.SkipLiveRoom
            3 -> SkipType.SkipWebView
            5 -> SkipType.SkipPrivacyChat
            else -> SkipType.SkipInvalid
        }
    }

    @ToJson
    fun toJson(skipType: SkipType?): Int {
        return (skipType ?: SkipType.SkipInvalid).value
    }
}
