/*
 * Builds the combo-count pop: a 200 ms shrink from 1.4x to 1x about the view's centre, with
 * anticipate-overshoot easing, and the final scale kept after it ends.
 */
package com.elronor.wego_frame.widget.gift.combo

import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation

internal object BaseComboGiftItemViewScaleAnim : () -> ScaleAnimation {

    override fun invoke(): ScaleAnimation {
        return ScaleAnimation(
            1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        ).apply {
            duration = 200
            interpolator = AnticipateOvershootInterpolator()
            fillAfter = true
        }
    }
}
