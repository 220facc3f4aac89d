/*
 * Wraps a string tag; init builds the dismiss event that the share sheet posts.
 */
package com.elronor.wego_component.share.event

class ShareEvent(val type: String) {
    companion object {
        private const val SHARE_DISMISS_EVENT = "SHARE_DISMISS_EVENT"
        fun init(): ShareEvent {
            return ShareEvent(SHARE_DISMISS_EVENT)
        }
    }
}
