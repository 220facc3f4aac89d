/*
 * Passes a nullable follow result unchanged to the dialog's updateFollowState helper.
 */
package com.caltevex.dialog

private class UpdateFollowStateCallback(private val dialog: LorradorGameUserInfoDialog) : Function1<Boolean?, Unit> {
    override fun invoke(result: Boolean?) {
        LorradorGameUserInfoDialog.updateFollowState(dialog, result)
    }
}
