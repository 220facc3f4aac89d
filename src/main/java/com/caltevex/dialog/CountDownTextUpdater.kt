/*
 * Writes the remaining time into the dialog's countdown text, such as "5s" for 5; the passed
 * TextView goes unused.
 */
package com.caltevex.dialog

import android.widget.TextView
import lorrador.binding.LorradorGameMatchingDialogBinding

private class CountDownTextUpdater(private val binding: LorradorGameMatchingDialogBinding) :
    Function2<TextView, Int, Unit> {
    override fun invoke(tv: TextView, timeLeft: Int) {
        binding.countDownText.text = "${timeLeft}s"
    }
}
