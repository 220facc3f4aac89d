package com.blankj.utilcode.util

import com.elronor.wego_frame.widget.gift.effct.gift.GiftEffectsView
import java.util.TimerTask

/**
 * Timer step of a room widget, chosen by [kind]: 2 moves the effects buffered by a
 * [GiftEffectsView] into its presenter's queue.
 */
class SwitchTimerTask(private val target: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            2 -> (target as GiftEffectsView).flushBufferedEffects()
        }
    }
}
