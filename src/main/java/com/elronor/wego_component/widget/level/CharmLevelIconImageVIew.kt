/*
 * Shows a charm level badge made of a level-dependent background image, a fixed title string and
 * the level drawn as digit images by NumberImageView.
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

/**
 * @Description: 魅力等级 Image
 */
class CharmLevelIconImageVIew @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetUserLevelFlagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Touching the lazy binding inflates and attaches the layout during construction, so the child
     * views exist before setupData is called.
     */
    init {
        // 立即加载布局
        binding
    }

    /**
     * 设置数据
     */
    fun setupData(level: Int) {
        // Level 0 hides the whole badge, but the views below are still filled in.
        visible(level != 0)
        binding.ivFlag.setImageResource(UserLevelDetailsInfo.getLevelCharmBg(level))
        binding.tvFlagTitle.text = getString(R.string.user_level_charm)
        binding.numberImageView.setNumber(level)
    }
}
