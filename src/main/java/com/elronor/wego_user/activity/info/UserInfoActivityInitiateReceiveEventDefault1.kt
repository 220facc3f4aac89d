package com.elronor.wego_user.activity.info

import com.drake.channel.ChannelBus
import com.elronor.wego_frame.widget.gift.center.ChannelEventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope and block go to ChannelEventCollector; only its last argument, 28, differs
 * from Default2.
 */
suspend fun CoroutineScope.UserInfoActivityInitiateReceiveEventDefault1(
    vararg tags: String,
    block: suspend CoroutineScope.(Any?) -> Unit,
) {
    // Collects channel events for the given tags until the scope is cancelled.
    ChannelBus.flow.collect(ChannelEventCollector(tags, block as Function3<Any?, Any?, Any?, Any?>, this, 28))
}
