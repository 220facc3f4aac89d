/*
 * Callback that opens the host's user-info dialog for leftUser, and does nothing when either the
 * user or the host is null.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

internal class DoublePeopleLeftInfoAction(
    private val leftUser: LorradorUserInfo?,
    private val delegate: GamePrepareHost?
) : () -> Unit {
    override fun invoke() {
        leftUser?.let { delegate?.showUserInfoDialog(it) }
    }
}
