package com.elronor.wego_component.widget.magicindicator.buildins

object ArgbEvaluatorHolder {

    /** The colour [fraction] of the way from [startValue] to [endValue], channel by channel. */
    @JvmStatic
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        fun mix(shift: Int): Int {
            val start = (startValue shr shift) and 0xff
            val end = (endValue shr shift) and 0xff
            return (start + (fraction * (end - start)).toInt()) shl shift
        }
        return mix(24) or mix(16) or mix(8) or mix(0)
    }
}
