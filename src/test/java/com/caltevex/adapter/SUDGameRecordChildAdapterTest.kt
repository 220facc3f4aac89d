/*
 * Binds a single history record directly in the adapter and checks the row's result text and which
 * of its views are hidden.
 */
package com.caltevex.adapter

import android.view.View
import android.widget.FrameLayout
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.LorradorUserStatus
import com.elronor.wego_core.lorrador.bean.SUDGameRecordChild
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A game-history row shows how the player's game ended; a record without a bet hides the gold. */
@RunWith(RobolectricTestRunner::class)
class SUDGameRecordChildAdapterTest {

    @Test
    fun anEscapedGameWithoutABetShowsEscapedAndNoGold() {
        // An escaped Ludo game with no gold and no other players.
        val record = SUDGameRecordChild(gameType = GameType.Ludo, userStatus = LorradorUserStatus.Escape,
            gold = null, userInfoList = emptyList())
        val adapter = SUDGameRecordChildAdapter(false)
        adapter.setList(listOf(record))

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)

        // Cast to the record row's holder to reach its binding.
        val binding = (holder as LorradorGameRecordChildViewHolder).binding
        // The Escape status must read Escaped.
        assertEquals("Escaped", binding.resultText.text.toString())
        assertEquals(View.GONE, binding.goldText.visibility)
        // With an empty user list, the friends text is gone too.
        assertEquals(View.GONE, binding.friendsText.visibility)
    }
}
