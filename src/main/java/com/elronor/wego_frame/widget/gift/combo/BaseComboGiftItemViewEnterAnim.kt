package com.elronor.wego_frame.widget.gift.combo

import android.view.View
import android.animation.ObjectAnimator
import android.content.Context
import com.elronor.wego_core.dimens.Dimens

/**
 * 进场偏移动画
 */
internal class BaseComboGiftItemViewEnterAnim(
    private val context: Context,
    private val view: BaseComboGiftItemView
) : () -> ObjectAnimator {

    /**
     * Slides in from one full screen width off-side to the resting position over 500 ms; which
     * side depends on the context's layout direction.
     */
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view,
            "translationX",
            if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) Dimens.screenWidth
                .toFloat() else -Dimens.screenWidth.toFloat(),
            0f
        ).apply {
            duration = 500
            // When the row has slid in, its combo count pops.
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    view.playScaleAnim()
                }
            })
        }
    }
}
