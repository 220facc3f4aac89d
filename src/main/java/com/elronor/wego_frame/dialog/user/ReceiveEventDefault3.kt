package com.elronor.wego_frame.dialog.user

import com.drake.channel.b_2
import com.drake.channel.e_2
import kotlinx.coroutines.CoroutineScope

public suspend fun receiveEventDefault3(vararg tag: String, block: suspend CoroutineScope.(Any) -> Unit, scope: CoroutineScope) {
    // Identical to the other variants except for the trailing constant 13.
    e_2.a.collect(b_2(tag, block, scope, 13))
}
