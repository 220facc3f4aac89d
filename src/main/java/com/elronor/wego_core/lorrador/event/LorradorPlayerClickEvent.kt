/*
 * Wraps a LorradorPlayerClickInfo in a data-class event with a type tag; playerClick fills in the
 * private tag constant, so callers only supply the click info.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.LorradorPlayerClickInfo

data class LorradorPlayerClickEvent(val type: String, val lorradorPlayerClickInfo: LorradorPlayerClickInfo) {
    companion object {
        private const val TYPE_LORRADOR_GAME_PLAYER_CLICK = "TYPE_LORRADOR_GAME_PLAYER_CLICK"
        fun playerClick(lorradorPlayerClickInfo: LorradorPlayerClickInfo): LorradorPlayerClickEvent {
            return LorradorPlayerClickEvent(TYPE_LORRADOR_GAME_PLAYER_CLICK, lorradorPlayerClickInfo)
        }
    }
}
