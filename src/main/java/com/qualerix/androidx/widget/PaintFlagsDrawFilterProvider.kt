/*
 * Returns a new draw filter on each call that adds anti-aliasing and bitmap filtering to paints
 * and clears no flags.
 */
package com.qualerix.androidx.widget

import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter

/**
 * [PaintFlagsDrawFilterProvider] provides an instance of [PaintFlagsDrawFilter].
 */
internal object PaintFlagsDrawFilterProvider : () -> PaintFlagsDrawFilter {
    override fun invoke(): PaintFlagsDrawFilter {
        return PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}
