package com.caltevex.adapter

import com.caltevex.activity.prepare.LorradorGamePrepareActivity

/**
 * 有宿主时打开分享弹窗（与 [FourPlayersShareDialogAction] 相同）。
 */
internal class FourPlayersShareDialogTapAction(private val delegate: GamePrepareHost?) : () -> Unit {
    /**
     * No host means nothing happens; a host must be a LorradorGamePrepareActivity.
     */
    override fun invoke() {
        val d = delegate ?: return
        (d as LorradorGamePrepareActivity).showShareDialog()
    }
}
