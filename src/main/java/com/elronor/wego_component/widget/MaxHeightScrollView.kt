/*
 * A ScrollView whose height is capped by the maxHeight styleable attribute, read once at
 * construction; a value of zero or less leaves measuring unchanged.
 */
package com.elronor.wego_component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.elronor.wego_component.R

/**
 * 最大高度的ScrollView
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    var maxHeight = 0

    init {
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0)
        try {
            maxHeight = arr.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        } finally {
            arr.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight > 0) {
            // Under UNSPECIFIED the parent sets no limit, so the cap is maxHeight alone; otherwise
            // the smaller wins, e.g. maxHeight 400 with a 300 spec gives AT_MOST 300.
            val cap = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
            else minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST))
            // Clamps again in case super still reports a height above the cap.
            if (measuredHeight > cap) {
                setMeasuredDimension(measuredWidth, cap)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
