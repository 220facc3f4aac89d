/*
 * Wraps speaker volume lists for posting as events, holding either an Agora list or a TRTC list;
 * both factories set the same type string, so receivers tell them apart by which list is non-null.
 */
package com.elronor.wego_core.manager.rtc.event

import com.tencent.trtc.TRTCCloudDef
import io.agora.rtc2.IRtcEngineEventHandler

data class RtcVolumeEvent(
    val type: String,
    val speakQueueMembersPosition: List<IRtcEngineEventHandler.AudioVolumeInfo>? = null,
    val userVolumes: List<TRTCCloudDef.TRTCVolumeInfo>? = null,
) {
    companion object {
        private const val EVENT_AGORA_SPEAKERS = "TAG_AGORA_SPEAKERS"

        fun init(speakQueueMembersPosition: List<IRtcEngineEventHandler.AudioVolumeInfo>) =
            RtcVolumeEvent(EVENT_AGORA_SPEAKERS, speakQueueMembersPosition)

        fun create(userVolumes: List<TRTCCloudDef.TRTCVolumeInfo>) =
            RtcVolumeEvent(EVENT_AGORA_SPEAKERS, null, userVolumes)
    }
}
