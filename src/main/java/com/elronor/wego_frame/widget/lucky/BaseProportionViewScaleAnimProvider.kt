/*
 * Builds a new animation on every call that shrinks the view from full size to 80% around its
 * centre. It runs for 1200 ms with an anticipate-overshoot curve and reports its events to a
 * LuckyViewAnimationListener bound to the given view.
 */
package com.elronor.wego_frame.widget.lucky

import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation

class BaseProportionViewScaleAnimProvider(private val proportionViewRef: BaseProportionView) :
    () -> ScaleAnimation {
    override fun invoke(): ScaleAnimation {
        // Pivot values of 0.5 relative to self put the scaling origin at the view's centre, both
        // horizontally and vertically.
        return ScaleAnimation(
            1f,
            0.8f,
            1f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).also {
            it.interpolator = AnticipateOvershootInterpolator()
            it.setAnimationListener(LuckyViewAnimationListener(proportionViewRef))
            it.duration = 1200L
        }
    }
}
