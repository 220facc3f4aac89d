package com.caltevex.adapter

import com.caltevex.activity.prepare.LorradorGamePrepareActivity

/**
 * 有宿主时打开分享弹窗。
 */
internal class FourPlayersShareDialogAction(
    private val delegate: GamePrepareHost?,
) : () -> Unit {
    /**
     * No host means nothing happens; a host must be a LorradorGamePrepareActivity.
     */
    override fun invoke() {
        val d = delegate ?: return
        (d as LorradorGamePrepareActivity).showShareDialog()
    }
}
