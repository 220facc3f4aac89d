/*
 * Shows a victory-bounds count and a match-bets value, each hidden unless positive, and a
 * countdown whose progress group stays hidden until startCountDown runs and hides again when it
 * finishes. The caller's tick and finish callbacks run after the view has updated its own text and
 * bar.
 */
package com.caltevex.widget.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.dylanc.longan.startCountDown
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.calvenor.android.R
import lorrador.binding.LorradorMatchingBinding

class LorradorGameVictoryBoundsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout into this view itself, then binds to this, so the binding reads the
     * children that were just attached.
     */
    val binding: LorradorMatchingBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_lorrador_victory_bounds_view, this)
        LorradorMatchingBinding.bind(this)
    }

    init {
        binding.progressGroup.setGone()
    }

    fun updateScores(victoryBounds: Int, matchBets: Int) {
        val binding = binding
        with(binding) {
            victoryBoundsText.visible(0 < victoryBounds)
            victoryBoundsText.text = "$victoryBounds"
            matchBetsValueText.text = "$matchBets"
            matchBetsGroup.visible(0 < matchBets)
            // Only one of the bets group and the entertainment text is shown: bets of 3 show the
            // group, while 0 or a negative value shows the text.
            entertainmentText.visible(matchBets <= 0)
        }
    }

    fun startCountDown(
        lifecycleOwner: LifecycleOwner,
        secondInFuture: Int,
        onTick: TextView.(Int) -> Unit,
        onFinish: TextView.() -> Unit,
    ) {
        val binding = binding
        binding.progressGroup.setVisible()
        binding.countDownText.startCountDown(
            lifecycleOwner,
            secondInFuture,
            { tip ->
                binding.countDownText.text = tip.toString()
                // Fills the bar by elapsed share: with secondInFuture 10, max 100 and tip 4,
                // progress is (10-4)*100/10 = 60. A non-positive secondInFuture skips the division
                // and shows a full bar.
                binding.progressBar.progress =
                    if (secondInFuture > 0) (secondInFuture - tip) * binding.progressBar.max / secondInFuture
                    else binding.progressBar.max
                onTick(this, tip)
            },
            {
                binding.progressGroup.setGone()
                onFinish(this)
            }
        )
    }

    fun setContentBackground(resId: Int) {
        binding.contentBackgroundImage.setImageResource(resId)
    }
}
