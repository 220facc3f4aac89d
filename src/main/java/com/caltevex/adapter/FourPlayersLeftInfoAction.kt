/*
 * Runs as a click callback. When both the left user and the host exist, it casts the host to
 * LorradorGamePrepareActivity and shows that user's info dialog; otherwise it does nothing.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.caltevex.activity.prepare.LorradorGamePrepareActivity

/**
 * 左侧槽位：左侧用户和宿主都存在时查看用户资料。
 */
internal class FourPlayersLeftInfoAction(
    private val leftUser: LorradorUserInfo?,
    private val delegate: GamePrepareHost?,
) : () -> Unit {
    override fun invoke() {
        val u = leftUser ?: return
        val d = delegate ?: return
        (d as LorradorGamePrepareActivity).showUserInfoDialog(u)
    }
}
