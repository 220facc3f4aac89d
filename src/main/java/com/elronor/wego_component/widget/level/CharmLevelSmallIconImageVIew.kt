/*
 * Shows a small charm badge in one of two modes: a numeric level drawn over a level-dependent
 * background, or a badge image fetched from a URL with Coil into the same ImageView. Both
 * setupData overloads share ivFlag and numberImageView, so each one sets the digit view's
 * visibility for its own mode.
 */
package com.elronor.wego_component.widget.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.Coil
import coil.request.ImageRequest
import com.elronor.wego_component.databinding.LayoutWidgetUserLevelSmallFlagBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.level.UserLevelDetailsInfo

/**
 * @Description: 魅力等级 Image
 */
class CharmLevelSmallIconImageVIew @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetUserLevelSmallFlagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // 立即加载布局
        binding
    }

    /**
     * 设置数据
     */
    fun setupData(level: Int) {
        // Level 0 hides the badge while still setting its image and digits.
        visible(level != 0)
        binding.ivFlag.setImageResource(UserLevelDetailsInfo.getLevelCharmSmallBg(level))
        binding.numberImageView.visible(true)
        binding.numberImageView.setNumber(level)
    }

    /**
     * 用于设置扩展型号徽章等级数据
     */
    fun setupData(badgeURL: String?) {
        // A null or empty URL hides the badge and returns without touching the image or the
        // digits.
        visible(!badgeURL.isNullOrEmpty())
        if (badgeURL.isNullOrEmpty()) {
            return
        }
        // URL badges show no digits. setupData(level) makes numberImageView visible
        // again.
        binding.numberImageView.setGone()
        val ivFlag = binding.ivFlag
        // Coil loads the URL asynchronously and sets the result on ivFlag when it arrives.
        val imageLoader = Coil.imageLoader(ivFlag.context)
        val request = ImageRequest.Builder(ivFlag.context)
            .data(badgeURL)
            .target(ivFlag)
            .build()
        imageLoader.enqueue(request)
    }
}
