/*
 * Writes the remaining matching seconds, such as 15 as "15s", into the matching dialog's countdown
 * text and ignores the TextView it is given.
 */
package com.caltevex.activity.create

import android.widget.TextView
import lorrador.binding.LorradorGameMatchingDialogBinding

/**
 * 匹配倒计时，显示剩余秒数
 */
class MatchingCountDownListener(private val binding:LorradorGameMatchingDialogBinding):(TextView, Int) -> Unit{
    override fun invoke(textView: TextView, seconds: Int) {
        binding.countDownText.text = "${seconds}s"
    }
}
