/*
 * Flags the background and every compound drawable as auto-mirrored at three points: after
 * inflation, after a new background and after new relative compound drawables.
 */
package com.elronor.wego_component.widget.rlt

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose background and compound drawables are flagged auto-mirrored, so they flip in
 * right-to-left layouts, as RtlImageView does for images.
 */
open class RtlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun updateAutoMirrored() {
        // Only these three overrides call this, so drawables set through other setters stay
        // unflagged until one of them runs.
        background?.isAutoMirrored = true
        compoundDrawablesRelative.forEach { it?.isAutoMirrored = true }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateAutoMirrored()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        updateAutoMirrored()
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateAutoMirrored()
    }
}
