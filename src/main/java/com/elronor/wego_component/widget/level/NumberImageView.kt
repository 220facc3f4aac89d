/*
 * Renders an integer from 0 to 99 as one or two digit images. setNumber clamps the value, splits
 * it into decimal digits and maps each through findNumberRes to a drawable. ivNum1 holds the tens
 * digit and ivNum2 the units or only digit.
 */
package com.elronor.wego_component.widget.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.LayoutWidgetNumberImageViewBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible

/**
 * @Description: 显示数字图标 最多支持2位数
 */
class NumberImageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetNumberImageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // 立即加载布局
        binding
    }

    /**
     * 找到数字对应的图片资源
     */
    private fun findNumberRes(singleNum: Int): Int {
        // Any value outside 0..9 falls back to the 0 image.
        return when (singleNum) {
            0 -> R.drawable.ic_user_level_number_0
            1 -> R.drawable.ic_user_level_number_1
            2 -> R.drawable.ic_user_level_number_2
            3 -> R.drawable.ic_user_level_number_3
            4 -> R.drawable.ic_user_level_number_4
            5 -> R.drawable.ic_user_level_number_5
            6 -> R.drawable.ic_user_level_number_6
            7 -> R.drawable.ic_user_level_number_7
            8 -> R.drawable.ic_user_level_number_8
            9 -> R.drawable.ic_user_level_number_9
            else -> R.drawable.ic_user_level_number_0
        }
    }

    /**
     * 设置数字
     * 该控件最多支持 2 位数显示，超出范围的数字限制在 0..99
     */
    fun setNumber(number: Int){
        // Clamping keeps the value at two digits at most: 150 becomes 99 and -3 becomes 0.
        val realNumber = if (number > 99) 99 else if (number < 0) 0 else number
        if (realNumber > 9) {
            binding.ivNum1.setVisible()
            binding.ivNum2.setVisible()
            // The tens and units digits come from the decimal string: 47 gives 4 and 7.
            val level1 = realNumber.toString().substring(0, 1).toInt()
            val level2 = realNumber.toString().substring(1, 2).toInt()
            binding.ivNum1.setImageResource(findNumberRes(level1))
            binding.ivNum2.setImageResource(findNumberRes(level2))
        } else {
            // A single digit hides the tens view with gone, so it takes no space, and shows the
            // digit in ivNum2.
            binding.ivNum1.setGone()
            binding.ivNum2.setVisible()
            binding.ivNum2.setImageResource(findNumberRes(realNumber))
        }
    }

}
