/*
 * Measures how many pixels wide a string draws at a text size given in sp.
 */
package com.elronor.wego_component.util

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue

object TextUtils {

    fun measureTextWidth(context: Context, text: String, textSize: Float): Float{
        val paint = Paint()
        // Sp values scale with screen density and the user's font size setting.
        paint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                context.resources.displayMetrics
        )
        return paint.measureText(text)
    }

}
