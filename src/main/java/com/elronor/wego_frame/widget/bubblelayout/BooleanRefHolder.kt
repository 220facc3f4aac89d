package com.elronor.wego_frame.widget.bubblelayout

import kotlin.jvm.internal.Ref
import za.f_2

/**
 * Wraps a Ref.BooleanRef so a mutable flag can be passed as f_2.
 */
class BooleanRefHolder(
    val ref: Ref.BooleanRef
) : f_2
