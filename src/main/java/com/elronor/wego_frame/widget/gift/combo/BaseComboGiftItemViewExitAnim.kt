/*
 * Builds the 400 ms exit slide: translationX runs from 0 to one full screen width, ending off to
 * the right under RTL layout and off to the left otherwise, the reverse of the enter slide.
 */
package com.elronor.wego_frame.widget.gift.combo

import android.view.View
import android.animation.ObjectAnimator
import android.content.Context
import com.elronor.wego_core.dimens.Dimens

/**
 * 退场偏移动画
 */
internal class BaseComboGiftItemViewExitAnim(
    private val context: Context,
    private val view: BaseComboGiftItemView
) : () -> ObjectAnimator {

    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) Dimens.screenWidth
                .toFloat() else -Dimens.screenWidth.toFloat()
        ).apply { duration = 400 }
    }
}
