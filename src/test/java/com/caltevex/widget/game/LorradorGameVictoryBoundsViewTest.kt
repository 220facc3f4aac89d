/*
 * Builds the victory-bounds view without layout attributes. Through its binding, the test checks
 * which groups updateScores shows for a bet and for zero values.
 */
package com.caltevex.widget.game

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The matched screen shows the bet and the win for a bet game, the entertainment text without one. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameVictoryBoundsViewTest {

    @Test
    fun aBetShowsTheBetsAndNoBetShowsTheEntertainmentText() {
        val view = LorradorGameVictoryBoundsView(RuntimeEnvironment.getApplication(), null)
        assertEquals(View.GONE, view.binding.progressGroup.visibility)

        // The first value goes to the win text, the second to the bet value.
        view.updateScores(1900, 1000)
        assertEquals("1900", view.binding.victoryBoundsText.text.toString())
        assertEquals("1000", view.binding.matchBetsValueText.text.toString())
        assertEquals(View.VISIBLE, view.binding.matchBetsGroup.visibility)
        assertEquals(View.GONE, view.binding.entertainmentText.visibility)

        // With both values zero, the bet views hide and the entertainment text takes their place.
        view.updateScores(0, 0)
        assertEquals(View.GONE, view.binding.victoryBoundsText.visibility)
        assertEquals(View.GONE, view.binding.matchBetsGroup.visibility)
        assertEquals(View.VISIBLE, view.binding.entertainmentText.visibility)
    }
}
