/*
 * Both overloads register a listener that passes every page event straight to the indicator.
 * Nothing here unregisters it, and each bind call adds another listener, so binding the same pair
 * twice delivers each event twice.
 */
package com.elronor.wego_component.widget.magicindicator

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Ties a [MagicIndicator] to a pager, so the tabs follow the pages.
 */
object ViewPagerHelper {

    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // The listener holds the indicator, so the pager keeps it reachable for as long as the
        // listener stays registered.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // ViewPager2's callback is an abstract class rather than an interface, hence the object
        // expression with a constructor call.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
