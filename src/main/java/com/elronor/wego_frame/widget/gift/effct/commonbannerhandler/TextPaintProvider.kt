/*
 * Each call returns a new bold TextPaint of size 32 with a fixed color, larger than
 * TextMinPaintProvider's.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint

object TextPaintProvider : () -> TextPaint {
    override fun invoke(): TextPaint = TextPaint().apply {
        textSize = 32f
        typeface = Typeface.DEFAULT_BOLD
        color = Color.parseColor("#FFFD49")
    }
}
