/*
 * Wraps a chat message in an event whose type string names it. faceReport builds the event with
 * the fixed face-report type, which is kept private to this companion.
 */
package com.elronor.wego_core.lorrador.event

import com.elronor.wego_core.lorrador.bean.LorradorChatMessage

data class LorradorFaceEvent(
    val type: String,
    val lorradorChatMessage: LorradorChatMessage
) {
    companion object {
        private const val TYPE_LORRADOR_GAME_FACE_REPORT = "TYPE_LORRADOR_GAME_FACE_REPORT"

        fun faceReport(lorradorChatMessage: LorradorChatMessage): LorradorFaceEvent {
            return LorradorFaceEvent(TYPE_LORRADOR_GAME_FACE_REPORT, lorradorChatMessage)
        }
    }
}
