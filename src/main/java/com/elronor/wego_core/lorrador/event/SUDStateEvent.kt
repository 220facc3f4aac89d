/*
 * Game-state event with a type string and two optional payloads. The companion builders set
 * exactly one of them: start fills sudGamePlayInfo with TYPE_SUD_GAME_START, and wait fills
 * sudLaunchInfo with TYPE_SUD_GAME_WAIT. The other payload stays null, so receivers should read
 * the field that matches the type.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo

data class SUDStateEvent(
    val type: String,
    val sudLaunchInfo: SUDPrepareInfo? = null,
    val sudGamePlayInfo: SUDGamePlayInfo? = null
) {
    companion object {
        const val TYPE_SUD_GAME_WAIT = "TYPE_SUD_GAME_WAIT"
        const val TYPE_SUD_GAME_START = "TYPE_SUD_GAME_START"

        fun start(sudGamePlayInfo: SUDGamePlayInfo): SUDStateEvent {
            return SUDStateEvent(TYPE_SUD_GAME_START, sudGamePlayInfo = sudGamePlayInfo)
        }

        /**
         * Named arguments skip sudGamePlayInfo, so it keeps its null default.
         */
        fun wait(sudLaunchInfo: SUDPrepareInfo): SUDStateEvent {
            return SUDStateEvent(TYPE_SUD_GAME_WAIT, sudLaunchInfo = sudLaunchInfo)
        }
    }
}
