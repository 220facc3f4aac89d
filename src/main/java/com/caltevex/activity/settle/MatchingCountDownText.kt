/*
 * Writes the remaining seconds into the matching dialog's countdown label; for example, 5 becomes
 * "5s".
 */
package com.caltevex.activity.settle

import android.widget.TextView
import lorrador.binding.LorradorGameMatchingDialogBinding

class MatchingCountDownText(private val binding: LorradorGameMatchingDialogBinding): (TextView, Int) -> Unit {
    override fun invoke(p1: TextView, p2: Int) {
        binding.countDownText.text = "${p2}s"
    }
}
