/*
 * Carries RTC connection data, read by Moshi and passed between Android components as a
 * Parcelable. Only token is required, and an explicit JSON null for rtcChannel gives null rather
 * than ARTC.
 */
package com.elronor.wego_core.im.bean.init

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.AudioChannel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RtcInfo(
    /**
     * 频道类型
     */
    val rtcChannel: AudioChannel? = AudioChannel.ARTC,
    /**
     * 登录信息
     */
    val token: String,
    /**
     * 是否推流
     */
    val hasPush: Boolean = false,
    val privateMapKey: String? = null
) : Parcelable
