/*
 * Small wealth badge that shows one of two things: a level number over a background chosen by
 * level, or a remote picture loaded with Coil. The two setupData overloads turn the number view on
 * or off, so the last call decides which of the two shows.
 */
package com.elronor.wego_component.widget.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import com.elronor.wego_component.databinding.LayoutWidgetUserLevelSmallFlagBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.level.UserLevelDetailsInfo

class WealthLevelSmallIconImageVIew @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetUserLevelSmallFlagBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        binding
    }

    fun setupData(level: Int) {
        this.visible(level != 0)
        binding.ivFlag.setImageResource(UserLevelDetailsInfo.getLevelWealthSmallBg(level))
        // Shows the number view again, since the URL overload may have hidden it.
        binding.numberImageView.setVisible()
        binding.numberImageView.setNumber(level)
    }

    fun setupData(picUrl: String?) {
        // A null or empty URL passes false to visible and returns early. The previous image and
        // the number view's state are left unchanged.
        this.visible(if (picUrl.isNullOrEmpty()) false else true)
        if (picUrl.isNullOrEmpty()) return
        binding.numberImageView.setGone()
        binding.ivFlag.setVisible()
        binding.ivFlag.load(picUrl)
    }

}
