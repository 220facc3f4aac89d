/*
 * Turns BGM play events into the BGMManager enable flag. "start_play_bgm" turns BGM on unless
 * BGMPlayerLifecycleCallbacks says to suppress it, "stop_play_bgm" always turns it off, and other
 * types are ignored.
 */
package com.elronor.wego_main.lifecycle

import com.elronor.wego_component.event.BGMPlayEvent
import com.elronor.wego_component.manager.BGMManager
import com.drake.channel.receiveEventHandler

internal fun handleBgmPlayEvent(event: BGMPlayEvent) {
    when (event.type) {
        "start_play_bgm" -> {
            // A start request that arrives while suppression applies still leaves BGM disabled.
            if (BGMPlayerLifecycleCallbacks.shouldSuppressBgm()) {
                BGMManager.setBGMEnable(false)
            } else {
                BGMManager.setBGMEnable(true)
            }
        }

        "stop_play_bgm" -> {
            BGMManager.setBGMEnable(false)
        }
    }
}

fun receiveBgmPlayEvents() = receiveEventHandler<BGMPlayEvent> { handleBgmPlayEvent(it) }
