/*
 * Carries a LorradorChatMessage under one of two private type tags, so the same message can be
 * posted either as a report notification or as a report.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.LorradorChatMessage

data class LorradorTextEvent(val type: String, val lorradorChatMessage: LorradorChatMessage) {

    companion object {
        private const val TYPE_LORRADOR_GAME_TEXT_REPORT_NOTIFICATION =
            "TYPE_LORRADOR_GAME_TEXT_REPORT_NOTIFICATION"
        private const val TYPE_LORRADOR_GAME_TEXT_REPORT = "TYPE_LORRADOR_GAME_TEXT_REPORT"
        /**
         * The two factories differ only in the tag; subscribers tell them apart by the type field,
         * since the constants are private.
         */
        fun textNotificationReport(lorradorChatMessage: LorradorChatMessage): LorradorTextEvent {
            return LorradorTextEvent(
                TYPE_LORRADOR_GAME_TEXT_REPORT_NOTIFICATION,
                lorradorChatMessage
            )
        }

        fun textReport(lorradorChatMessage: LorradorChatMessage): LorradorTextEvent {
            return LorradorTextEvent(
                TYPE_LORRADOR_GAME_TEXT_REPORT,
                lorradorChatMessage
            )
        }
    }
}
