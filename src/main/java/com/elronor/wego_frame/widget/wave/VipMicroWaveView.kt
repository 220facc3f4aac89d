/*
 * Sets the wave view's waveColor from the VIP grade, chosen from nine fixed colors in
 * VipExclusiveColors.
 */
package com.elronor.wego_frame.widget.wave

import android.content.Context
import android.util.AttributeSet

import com.qualerix.androidx.widget.MicroWaveView
import com.elronor.wego_component.widget.vip.VipExclusiveColors

class VipMicroWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MicroWaveView(context, attrs, 0) {

    companion object {

        /**
         * Index 0 is VipNameColor and index n is VipNameColor n, so grade 3 gets VipNameColor3.
         */
        private val microWaveColors = intArrayOf(
            VipExclusiveColors.VipNameColor.microWaveColor,
            VipExclusiveColors.VipNameColor1.microWaveColor,
            VipExclusiveColors.VipNameColor2.microWaveColor,
            VipExclusiveColors.VipNameColor3.microWaveColor,
            VipExclusiveColors.VipNameColor4.microWaveColor,
            VipExclusiveColors.VipNameColor5.microWaveColor,
            VipExclusiveColors.VipNameColor6.microWaveColor,
            VipExclusiveColors.VipNameColor7.microWaveColor,
            VipExclusiveColors.VipNameColor8.microWaveColor
        )
    }

    fun setVipGradle(grade: Int) {
        // The index is the grade, capped at the last valid index, which is 8 here.
        waveColor = microWaveColors[grade.coerceAtMost(microWaveColors.size - 1)]
    }
}
