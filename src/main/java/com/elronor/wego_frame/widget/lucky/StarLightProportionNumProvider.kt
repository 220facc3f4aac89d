/*
 * Returns a new list of the ten star-light digit drawables, ordered so that each index equals its
 * digit. Index 0 holds num0 and index 9 holds num9, so a digit value picks its image directly.
 */
package com.elronor.wego_frame.widget.lucky

import com.calvenor.android.R

object StarLightProportionNumProvider : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return arrayListOf(
            R.drawable.ic_star_light_gift_proportion_num0,
            R.drawable.ic_star_light_gift_proportion_num1,
            R.drawable.ic_star_light_gift_proportion_num2,
            R.drawable.ic_star_light_gift_proportion_num3,
            R.drawable.ic_star_light_gift_proportion_num4,
            R.drawable.ic_star_light_gift_proportion_num5,
            R.drawable.ic_star_light_gift_proportion_num6,
            R.drawable.ic_star_light_gift_proportion_num7,
            R.drawable.ic_star_light_gift_proportion_num8,
            R.drawable.ic_star_light_gift_proportion_num9
        )
    }
}
