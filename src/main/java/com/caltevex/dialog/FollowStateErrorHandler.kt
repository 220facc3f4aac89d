/*
 * On any error, sets the dialog's follow state to false, ignoring the throwable itself.
 */
package com.caltevex.dialog

private class FollowStateErrorHandler(private val dialog: LorradorGameUserInfoDialog) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        LorradorGameUserInfoDialog.updateFollowState(dialog, false)
    }
}
