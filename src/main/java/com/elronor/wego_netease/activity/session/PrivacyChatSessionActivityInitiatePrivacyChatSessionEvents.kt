package com.elronor.wego_netease.activity.session

import com.drake.channel.ChannelBus
import com.elronor.wego_netease.event.PrivacyChatSessionEvent
import kotlinx.coroutines.CoroutineScope

/**
 * An empty tag array accepts every PrivacyChatSessionEvent; otherwise it.tag must equal one of the
 * tags. Block runs with scope as receiver.
 */
suspend fun PrivacyChatSessionActivity.receivePrivacyChatSessionEvents(
    tag: Array<String> = emptyArray(),
    block: suspend CoroutineScope.(PrivacyChatSessionEvent) -> Unit,
    scope: CoroutineScope,
) {
    ChannelBus.flow.collect {
        if (it.event is PrivacyChatSessionEvent) {
            if (tag.isNullOrEmpty() || it.tag in tag) {
                // 走到这里代表符合条件, 直接运行 block 过程
                block(scope, it.event as PrivacyChatSessionEvent)
            }
        }
    }
}
