/*
 * Callback that opens the host's user-info dialog for rightUser, and does nothing when either the
 * user or the host is null.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

internal class DoublePeopleRightInfoAction(
    private val rightUser: LorradorUserInfo?,
    private val delegate: GamePrepareHost?
) : () -> Unit {
    override fun invoke() {
        rightUser?.let { delegate?.showUserInfoDialog(it) }
    }
}
