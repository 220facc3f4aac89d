package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.caltevex.activity.prepare.LorradorGamePrepareActivity

/**
 * 右侧槽位：有宿主时以右侧用户调用邀请弹窗。
 */
internal class FourPlayersInviteRightAction(
    private val delegate: GamePrepareHost?,
    private val rightUser: LorradorUserInfo?,
) : () -> Unit {
    /**
     * No host means nothing happens. A null rightUser throws, as the non-null parameter check did.
     */
    override fun invoke() {
        val d = delegate ?: return
        (d as LorradorGamePrepareActivity).showInviteDialog(rightUser!!)
    }
}
