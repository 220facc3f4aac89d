package com.elronor.wego_frame.lifecycle

import com.drake.channel.ChannelCollector
import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the event channel with a collector built from [onTags] and [block]; never returns.
 */
suspend fun <T> CoroutineScope.receiveEventHandlerDefault1(
        vararg onTags: String,
        block: suspend CoroutineScope.(T) -> Unit
): Nothing = ChannelBus.flow.collect(ChannelCollector(onTags, block, this, 20))
