package com.elronor.wego_frame.widget.bubblelayout

import kotlin.jvm.internal.Ref
import io.reactivex.functions.Cancellable

/**
 * Wraps a Ref.BooleanRef so a mutable flag can be passed as the emitter's Cancellable: a cancel
 * sets the flag, which the running download reads.
 */
class BooleanRefHolder(
    val ref: Ref.BooleanRef
) : Cancellable {
    override fun cancel() {
        ref.element = true
    }
}
