/*
 * Carries RTC channel notifications as event payloads; only the join-success type has a factory,
 * which sets type and channel and leaves every other field at its default.
 */
package com.elronor.wego_core.manager.rtc.event

import android.os.Bundle

data class RtcChannelEvent(
    val type: String,
    val channel: String? = null,
    val bundle: Bundle? = null,
    val offlineUid: Long = 0,
    val offlineReason: Int = 0,
    val routing: Int = 0
) {
    companion object {
        const val EVENT_JOIN_CHANNEL_SUCCESS = "EVENT_JOIN_CHANNEL_SUCCESS"
        const val TAG_AGORA_MIXING = "TAG_AGORA_MIXING"

        fun init(channel: String) = RtcChannelEvent(EVENT_JOIN_CHANNEL_SUCCESS, channel)
    }
}
