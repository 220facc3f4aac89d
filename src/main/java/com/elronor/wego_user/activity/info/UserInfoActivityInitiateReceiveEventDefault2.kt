package com.elronor.wego_user.activity.info

import com.drake.channel.ChannelBus
import com.elronor.wego_frame.widget.gift.center.ChannelEventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Same as Default1 except the last ChannelEventCollector argument is 29.
 */
suspend fun CoroutineScope.UserInfoActivityInitiateReceiveEventDefault2(
    vararg tags: String,
    block: suspend CoroutineScope.(Any?) -> Unit,
) {
    // Collects channel events for the given tags until the scope is cancelled.
    ChannelBus.flow.collect(ChannelEventCollector(tags, block as Function3<Any?, Any?, Any?, Any?>, this, 29))
}
