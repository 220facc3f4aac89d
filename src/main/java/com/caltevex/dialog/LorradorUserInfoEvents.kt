package com.caltevex.dialog

import com.drake.channel.ChannelBus
import com.caltevex.activity.settle.EventFlowCollector
import kotlinx.coroutines.CoroutineScope

// Collects channel events for the given tags and hands them to block; never returns.
internal suspend fun <T : Any> CoroutineScope.collectLorradorUserInfoEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(T) -> Unit
): Nothing {
    // This is the same collector as the Ludo join-room events, differing only in the trailing 2.
    ChannelBus.flow.collect(EventFlowCollector(tags, block, this, 2))
}
