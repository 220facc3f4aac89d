/*
 * Suspends collecting ChannelBus.flow with a ChannelCollector built from the tags, block, scope
 * and the fixed value 11.
 */
package com.elronor.wego_frame.dialog.user

import com.drake.channel.ChannelCollector
import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope

public suspend fun receiveEventDefault1(vararg tag: String, block: suspend CoroutineScope.(Any) -> Unit, scope: CoroutineScope) {
    ChannelBus.flow.collect(ChannelCollector(tag, block, scope, 11))
}
