package com.elronor.wego_frame.lifecycle

import com.drake.channel.ChannelCollector
import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the event channel with a collector built from [onTags] and [block]; never returns.
 */
suspend fun <T> CoroutineScope.receiveEventHandler(
        vararg onTags: String,
        block: suspend CoroutineScope.(T) -> Unit
): Nothing {
    // The return type is Nothing: this exits only by cancellation or a thrown exception.
    ChannelBus.flow.collect(ChannelCollector(onTags, block, this, 19))
}
