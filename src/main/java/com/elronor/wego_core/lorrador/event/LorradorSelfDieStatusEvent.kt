/*
 * Pairs a LorradorSelfDieStatus with a fixed type tag, which init supplies so callers pass only
 * the status.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.LorradorSelfDieStatus

/**
 * A plain class, not a data class, so two events holding the same status are equal only when they
 * are the same instance.
 */
class LorradorSelfDieStatusEvent(val type: String, val lorradorSelfDieStatus: LorradorSelfDieStatus) {
    companion object {
        private const val TYPE_LORRADOR_GAME_SELF_DIE_STATUS = "TYPE_LORRADOR_GAME_SELF_DIE_STATUS"

        fun init(lorradorSelfDieStatus: LorradorSelfDieStatus): LorradorSelfDieStatusEvent {
            return LorradorSelfDieStatusEvent(
                TYPE_LORRADOR_GAME_SELF_DIE_STATUS,
                lorradorSelfDieStatus
            )
        }
    }
}
