/*
 * An empty-state view for lists: a vertically centred LinearLayout that inflates its binding into
 * itself and offers setters for the background colour, the message text and an optional action
 * button.
 */
package com.elronor.wego_component.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.dylanc.longan.getCompatColor
import com.elronor.wego_component.databinding.LayoutWidgetEmptyBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.elronor.wego_component.ext.setVisible

class AdapterEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout, so the child views exist once the constructor finishes
     * and the setters can be called right away.
     */
    private val _binding = LayoutWidgetEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setBgColor(@ColorRes colorRes: Int) {
        _binding.root.setBackgroundColor(getCompatColor(colorRes))
    }

    fun setEmptyText(emptyText: String) {
        _binding.noDataText.text = emptyText
    }

    /**
     * Shows and labels the button. Each call replaces the previous click listener, so only the
     * latest function runs, and it runs before the 500 ms re-enable is posted.
     */
    fun setFunction(functionText: String, function: () -> Unit) {
        _binding.tvFunction.setVisible()
        _binding.tvFunction.text = functionText
        _binding.tvFunction?.let { view ->
            // 点击后禁用 500ms，防止重复点击
            view.setOnClickListener {
                view.disabled()
                function.invoke()
                view.postDelayed({ view.enabled() }, 500L)
            }
        }
    }
}
