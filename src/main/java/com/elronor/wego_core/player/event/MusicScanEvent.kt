/*
 * Carries the end of a music scan as an event, with onComplete building the completion value.
 */
package com.elronor.wego_core.player.event

data class MusicScanEvent(val type: String) {

    companion object {

        const val MusicScanCompleteEvent = "MusicScanCompleteEvent"


        fun onComplete(): MusicScanEvent {
            return MusicScanEvent(MusicScanCompleteEvent)
        }

    }

}
