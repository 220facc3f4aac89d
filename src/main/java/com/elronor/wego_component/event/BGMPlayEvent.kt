/*
 * Wraps a start or stop background-music command in a string type and posts it through the Channel
 * event bus.
 */
package com.elronor.wego_component.event

import com.drake.channel.sendEvent

class BGMPlayEvent(val type: String) {

    companion object {
        const val START_PLAY_BGM: String = "start_play_bgm"
        const val STOP_PLAY_BGM: String = "stop_play_bgm"

        fun init(type: String): BGMPlayEvent {
            return BGMPlayEvent(type)
        }

        fun sendBGMEnableEvent(type: Boolean) {
            // true posts START_PLAY_BGM and false posts STOP_PLAY_BGM, both with a null tag.
            if (type) sendEvent(init(START_PLAY_BGM), null)
            else sendEvent(init(STOP_PLAY_BGM), null)
        }
    }


}
