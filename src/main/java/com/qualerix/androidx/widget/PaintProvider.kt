package com.qualerix.androidx.widget

import android.graphics.Paint

/**
 * [PaintProvider] provides an instance of [Paint].
 */
internal object PaintProvider : () -> Paint {
    /**
     * Each call returns a fresh Paint with anti-aliasing and bitmap filtering on.
     */
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }
}
