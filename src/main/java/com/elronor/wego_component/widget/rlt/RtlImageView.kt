/*
 * Image view that marks its background, or its image when there is no background, as auto-mirrored
 * so it flips in right-to-left layouts. The flag is re-applied after inflation and after each of
 * the three setters overridden here.
 */
package com.elronor.wego_component.widget.rlt

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RtlImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Mirrors the background (or, without one, the image) in right-to-left layouts
    private fun updateAutoMirrored() {
        (background ?: drawable)?.isAutoMirrored = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateAutoMirrored()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        updateAutoMirrored()
    }

    /**
     * The flag is set after super so it lands on the newly installed drawable. When a background
     * exists, the new image itself stays unmarked.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateAutoMirrored()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateAutoMirrored()
    }

}
