/*
 * Click callback that asks the host, when it is not null, to show an invite dialog for leftUser.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

internal class DoublePeopleInviteLeftAction(
    private val delegate: GamePrepareHost?,
    private val leftUser: LorradorUserInfo
) : () -> Unit {
    override fun invoke() {
        delegate?.showInviteDialog(leftUser)
    }
}
