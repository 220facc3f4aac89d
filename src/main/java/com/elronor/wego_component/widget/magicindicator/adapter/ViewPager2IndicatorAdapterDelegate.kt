/*
 * Lets a caller supply the page fragment for a position and its route. Returning null makes the
 * adapter fall back to ARouter.
 */
package com.elronor.wego_component.widget.magicindicator.adapter

import androidx.fragment.app.Fragment

fun interface ViewPager2IndicatorAdapterDelegate {
    fun viewPager2IndicatorAdapterDelegateCreateFragment(position: Int, fragmentPath: String): Fragment?
}
