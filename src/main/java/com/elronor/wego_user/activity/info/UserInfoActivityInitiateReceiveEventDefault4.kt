package com.elronor.wego_user.activity.info

import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Same as Default3 except the last EventFlowCollector argument is 1.
 */
suspend fun CoroutineScope.UserInfoActivityInitiateReceiveEventDefault4(
    vararg tags: String,
    block: suspend CoroutineScope.(Any?) -> Unit,
) {
    // Collects channel events for the given tags until the scope is cancelled.
    ChannelBus.flow.collect(EventFlowCollector(tags, block as Function3<CoroutineScope, Any?, Continuation<Unit>, Any?>, this, 1))
}
