/*
 * Bundles RTC connection info with a room channel id and a player flag. init returns null when the
 * play info lacks rtcInfo. Otherwise it first registers the rtcInfo with RtcEngineManager and then
 * builds the record.
 */
package com.elronor.wego_core.lorrador.bean

import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager

data class RtcChannelInfo(
    val rtcInfo: RtcInfo,
    val channelId: String,
    val isLorradorPlayer: Boolean
) {

    companion object {
        fun init(sudGamePlayInfo: SUDGamePlayInfo, isPlayer: Boolean):
                RtcChannelInfo? {
            val rtcInfo = sudGamePlayInfo.rtcInfo ?: return null;
            RtcEngineManager.get().putRtcInfo(rtcInfo);

            val channelId = sudGamePlayInfo.roomChannelId
            // A null roomChannelId becomes an empty string, so channelId is never null.
            return RtcChannelInfo(rtcInfo, channelId?:"", isPlayer);
        }
    }
}
