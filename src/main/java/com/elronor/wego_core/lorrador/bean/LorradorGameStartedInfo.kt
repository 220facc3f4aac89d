/*
 * Holds a game state code and tests it against 0, 1 and 2 for idle, loading and playing.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorGameStartedInfo(
    val gameState: Int
) {
    fun isIdleState() = 0 == gameState;
    fun isLoadingState() = 1 == gameState;
    fun isPlayingState() = 2 == gameState;
}
