/*
 * Click callback that asks the host, when it is not null, to show an invite dialog for rightUser.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

internal class DoublePeopleInviteRightAction(
    private val delegate: GamePrepareHost?,
    private val rightUser: LorradorUserInfo
) : () -> Unit {
    override fun invoke() {
        delegate?.showInviteDialog(rightUser)
    }
}
