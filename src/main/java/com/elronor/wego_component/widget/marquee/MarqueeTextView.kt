/*
 * A TextView base that always reports itself focused and selected so marquee scrolling keeps
 * running, and passes only focus gains up to the superclass so that focus losses never stop it.
 */
package com.elronor.wego_component.widget.marquee

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.qualerix.androidx.widget.DrawableTextView

/**
 * 实现水平滚动的TextView，自定义TextView 并实现滚动的功能
 */
open class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawableTextView(context, attrs, defStyleAttr) {

    override fun isFocused(): Boolean = true

    override fun isSelected(): Boolean = true

    /**
     * Focus losses are dropped, so the superclass never sees the view lose focus; losing window
     * focus is swallowed the same way below.
     */
    public override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }

}
