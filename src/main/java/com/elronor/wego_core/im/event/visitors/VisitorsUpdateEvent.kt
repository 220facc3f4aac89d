/*
 * Wraps a visitor change as a typed event: init pairs a VisitorsNew with VISITORS_UPDATE_EVENT,
 * while initGone sends VISITORS_GONE_EVENT with no payload, so receivers switch on type and
 * null-check visitorsNew.
 */
package com.elronor.wego_core.im.event.visitors

import com.elronor.wego_core.im.bean.visitors.VisitorsNew

data class VisitorsUpdateEvent(
    val type: String,
    val visitorsNew: VisitorsNew? = null,
) {
    companion object {
        const val VISITORS_UPDATE_EVENT = "VISITORS_UPDATE_EVENT"
        const val VISITORS_GONE_EVENT = "VISITORS_GONE_EVENT"

        fun init(visitorsNew: VisitorsNew): VisitorsUpdateEvent {
            return VisitorsUpdateEvent(VISITORS_UPDATE_EVENT,visitorsNew)
        }

        fun initGone(): VisitorsUpdateEvent {
            return VisitorsUpdateEvent(VISITORS_GONE_EVENT)
        }
    }
}
