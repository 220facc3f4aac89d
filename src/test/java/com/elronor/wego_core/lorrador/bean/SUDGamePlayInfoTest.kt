/*
 * Checks two jobs of SUDGamePlayInfo: reordering its users from a game-end result and marking who
 * escaped, and turning a game mode into its code and back. The first test builds one three-player
 * Ludo game and then feeds it one end result. The second test walks a grid of game types and
 * modes.
 */
package com.elronor.wego_core.lorrador.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result screen ranks the players at the game's end; the matches and private rooms send a game mode as its code and read it back. */
@RunWith(RobolectricTestRunner::class)
class SUDGamePlayInfoTest {

    @Test
    fun theGameEndRanksThePlayersAndMarksWhoEscaped() {
        val info = SUDGamePlayInfo(gameType = GameType.Ludo, mgId = "1", users = listOf(
            LorradorUserInfo(uid = 1L), LorradorUserInfo(uid = 2L), LorradorUserInfo(uid = 3L)), vsPeople = 3, goldType = null)

        // In each result the second number sets the order, low first, so 1, 2, 3 gives uids 2, 3,
        // 1; a third value of 1 marks that player escaped.
        info.sortUserRank(LorradorGameEndInfo(0, "r1", listOf(
            LorradorGameEndResult("1", 3, 1), LorradorGameEndResult("2", 1, 0), LorradorGameEndResult("3", 2, 0))))

        assertEquals(listOf(2L, 3L, 1L), info.users.map { it.uid })
        assertEquals(listOf(false, false, true), info.users.map { it.isEscaped })
    }

    @Test
    fun aModeCodeMapsBackToItsMode() {
        for (type in listOf(GameType.Ludo, GameType.Baloot, GameType.Jackaroo)) {
            for (mode in SUDMode.values()) {
                // A type and mode pair with no code gives null and is skipped. Every code that
                // exists must map back to the same mode.
                val code = SUDGamePlayInfo.getModeCodeByGameType(type, mode) ?: continue
                assertEquals(mode, SUDGamePlayInfo.getSUDModeByGameType(type, code))
            }
        }
        // Ball is outside the grid above: its code 1 reads back as Default.
        assertEquals(SUDMode.Default, SUDGamePlayInfo.getSUDModeByGameType(GameType.Ball, 1))
    }
}
