/*
 * Applies each animation frame to an EffectsContainerView, resizing its layout params or moving it
 * depending on the fixed property code.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

import android.animation.ValueAnimator

// property: 0 width, 1 height, 2/4 translationX, 3/other translationY
internal class EffectUpdateListener(
    private val view: EffectsContainerView,
    private val property: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (property) {
            0 -> {
                // Width and height animators must emit Int values; any other type throws
                // ClassCastException here.
                val width = animation.animatedValue as Int
                view.layoutParams.width = width
                // Changing layoutParams alone does not remeasure the view, so requestLayout is
                // needed for the new size to show.
                view.requestLayout()
            }

            1 -> {
                val height = animation.animatedValue as Int
                view.layoutParams.height = height
                view.requestLayout()
            }

            // Translation codes expect Float values from the animator.
            2 -> view.setTranslationX(animation.animatedValue as Float)
            3 -> view.setTranslationY(animation.animatedValue as Float)
            4 -> view.setTranslationX(animation.animatedValue as Float)
            else -> view.setTranslationY(animation.animatedValue as Float)
        }
    }
}
