package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.caltevex.activity.prepare.LorradorGamePrepareActivity

/**
 * 左侧槽位：有宿主时以左侧用户调用邀请弹窗。
 */
internal class FourPlayersInviteLeftAction(
    private val delegate: GamePrepareHost?,
    private val leftUser: LorradorUserInfo?,
) : () -> Unit {
    /**
     * No host means nothing happens. A null leftUser throws, as the non-null parameter check did.
     */
    override fun invoke() {
        val d = delegate ?: return
        (d as LorradorGamePrepareActivity).showInviteDialog(leftUser!!)
    }
}
