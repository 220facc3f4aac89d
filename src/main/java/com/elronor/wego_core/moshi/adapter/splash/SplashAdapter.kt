/*
 * Maps the integer splash target to SplashType for Moshi: 1 is AppPage, 2 is ChatRoomPage, 3 is
 * WebPage, and anything else is Invalid.
 */
package com.elronor.wego_core.moshi.adapter.splash

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.initial.SplashType

class SplashAdapter {

    @FromJson
    fun fromJson(value: Int): SplashType {
        return when (value) {
            1 -> {
                SplashType.AppPage
            }
            2 -> {
                SplashType.ChatRoomPage
            }
            3 -> {
                SplashType.WebPage
            }
            else -> {
                SplashType.Invalid
            }
        }
    }

    @ToJson
    fun toJson(splashType: SplashType?): Int {
        // A null splash type is written as Invalid's value, the same case unknown codes read as.
        return (splashType ?: SplashType.Invalid).value
    }
}
