/*
 * Swapping navigators detaches the old one first, then clears the children and adds the new one at
 * full size. Only one navigator's view is ever in the frame.
 */
package com.elronor.wego_component.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Tab strip container: holds one [IPagerNavigator] and hands it the pager's scroll events.
 */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        set(value) {
            // Setting the same instance again returns early, so it is not detached and
            // re-attached.
            if (field === value) return
            field?.onDetachFromMagicIndicator()
            field = value
            removeAllViews()
            // A navigator that is not a View is stored and still receives page events, but it is
            // neither added nor told it was attached.
            if (value is android.view.View) {
                addView(value, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                value.onAttachToMagicIndicator()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
