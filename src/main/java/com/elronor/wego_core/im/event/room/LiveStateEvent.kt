/*
 * Signals a foreground or background switch; each factory sets a private type tag together with
 * the matching LiveState, so the two fields always agree when an event is built through the
 * factories.
 */
package com.elronor.wego_core.im.event.room

data class LiveStateEvent(val type: String, val liveState: LiveState) {
    companion object {
        private const val LIVE_STATE_FOREGROUND = "LIVE_STATE_FOREGROUND"
        private const val LIVE_STATE_BACKGROUND = "LIVE_STATE_BACKGROUND"

        fun foreground(): LiveStateEvent {
            return LiveStateEvent(LIVE_STATE_FOREGROUND, LiveState.FOREGROUND)
        }

        fun background(): LiveStateEvent {
            return LiveStateEvent(LIVE_STATE_BACKGROUND, LiveState.BACKGROUND)
        }
    }
}
