/*
 * Maps audio channel codes to AudioChannel: 2 is TRTC, while 1 and every other number fall back to
 * ARTC. Writing sends the channel's value, with null treated as ARTC.
 */
package com.elronor.wego_core.moshi.adapter.channel

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.frame.bean.AudioChannel

class AudioChannelAdapter {
    @FromJson
    fun fromJson(value: Int): AudioChannel {
        return when (value) {
            1 -> AudioChannel.ARTC
            2 -> AudioChannel.TRTC
            else -> AudioChannel.ARTC
        }
    }

    @ToJson
    fun toJson(audioChannel: AudioChannel?): Int {
        return (audioChannel ?: AudioChannel.ARTC).value
    }
}
