package com.elronor.common_base.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager under a tab indicator: ViewPager lays its pages out left to right in either layout
 * direction, so page i stays under tab i in right-to-left locales too.
 */
open class RtlViewPagerFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
