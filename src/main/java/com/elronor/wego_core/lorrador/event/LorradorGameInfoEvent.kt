/*
 * Event that carries a list of SUDGamePlayInfo. gameInfoList tags the list with the public
 * TYPE_LORRADOR_GAME_INFO string so receivers can tell it apart.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo

data class LorradorGameInfoEvent(
    val type: String,
    val lorradorGameInfoList: List<SUDGamePlayInfo>
) {
    companion object {
        const val TYPE_LORRADOR_GAME_INFO = "type_lorrador_game_info"

        fun gameInfoList(lorradorGameInfoList: List<SUDGamePlayInfo>): LorradorGameInfoEvent {
            return LorradorGameInfoEvent(TYPE_LORRADOR_GAME_INFO, lorradorGameInfoList)
        }
    }
}
