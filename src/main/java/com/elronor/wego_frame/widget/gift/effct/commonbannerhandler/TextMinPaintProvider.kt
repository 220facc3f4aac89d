/*
 * Each call builds a new bold TextPaint of size 13 with a fixed color, the smaller of the two
 * banner paints.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint

object TextMinPaintProvider: () -> TextPaint {
    override fun invoke(): TextPaint = TextPaint().apply {
        textSize = 13f
        typeface = Typeface.DEFAULT_BOLD
        color = Color.parseColor("#966400")
    }

}
