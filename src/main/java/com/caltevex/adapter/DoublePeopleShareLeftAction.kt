/*
 * Callback that asks the host, if there is one, to show the share dialog.
 */
package com.caltevex.adapter

internal class DoublePeopleShareLeftAction(private val delegate: GamePrepareHost?) : () -> Unit {
    override fun invoke() {
        delegate?.showShareDialog()
    }
}
