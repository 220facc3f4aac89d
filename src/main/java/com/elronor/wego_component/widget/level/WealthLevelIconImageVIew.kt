/*
 * Shows a wealth level badge made of three parts: a background chosen by level, a localized title,
 * and the level drawn by a number image view.
 */
package com.elronor.wego_component.widget.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dylanc.longan.getString
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.LayoutWidgetUserLevelFlagBinding
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.level.UserLevelDetailsInfo

class WealthLevelIconImageVIew @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetUserLevelFlagBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Reading the lazy binding here inflates the layout and attaches it to this view as soon as
     * the view is constructed.
     */
    init {
        binding
    }

    fun setupData(level: Int) {
        // A level of 0 passes false to visible, but the background, title and number below are
        // still set either way.
        visible(level != 0)
        binding.ivFlag.setImageResource(UserLevelDetailsInfo.getLevelWealthBg(level))
        binding.tvFlagTitle.text = getString(R.string.user_level_wealth)
        binding.numberImageView.setNumber(level)
    }
}
