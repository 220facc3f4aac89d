package com.caltevex.adapter

/**
 * Does nothing when delegate is null; no user is passed.
 */
internal class DoublePeopleShareAction4(private val delegate: GamePrepareHost?) : () -> Unit {
    override fun invoke() {
        delegate?.showShareDialog()
    }
}
