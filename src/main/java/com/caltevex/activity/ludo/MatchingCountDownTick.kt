/*
 * Countdown tick for the matching dialog. It writes the count with an "s" suffix into
 * countDownText (15 becomes "15s") and ignores the TextView it is passed.
 */
package com.caltevex.activity.ludo

import android.widget.TextView
import lorrador.binding.LorradorGameMatchingDialogBinding

/**
 * desc:竞速:匹配倒计时显示
 */
class MatchingCountDownTick(private val binding: LorradorGameMatchingDialogBinding): (TextView, Int) -> Unit {
    override fun invoke(view: TextView, count: Int) {
        binding.countDownText.text = "${count}s"
    }
}
