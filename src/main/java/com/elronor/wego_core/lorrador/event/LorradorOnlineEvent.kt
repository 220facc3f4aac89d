/*
 * Event with only a type string. sudMiniGamePlayingCheck builds one tagged with the public
 * online-check constant.
 */
package com.elronor.wego_core.lorrador.event

data class LorradorOnlineEvent(
    val type: String
) {
    companion object {
        const val TYPE_LORRADOR_GAME_PLAYING_ONLINE_CHECK = "TYPE_LORRADOR_GAME_PLAYING_ONLINE_CHECK"

        fun sudMiniGamePlayingCheck(): LorradorOnlineEvent {
            return LorradorOnlineEvent(TYPE_LORRADOR_GAME_PLAYING_ONLINE_CHECK)
        }
    }
}
