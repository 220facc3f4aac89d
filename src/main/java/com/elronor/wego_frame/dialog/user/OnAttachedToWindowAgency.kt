/*
 * Rebinds the agency view from an AgencyUpdateEvent, and replaces its click listener so a tap
 * hands that event's agency to onAgencyClick.
 */
package com.elronor.wego_frame.dialog.user

import com.elronor.wego_core.agency.AgencyUpdateEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 用户公会变化广播接收事件
 */
internal suspend fun RoomUserInfoDialog.agencyInfoOnUpdate(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, event: AgencyUpdateEvent) {
    binding.userAgencyView.setupUserAgencyView(
                    agency = event.agency
            )
    binding.userAgencyView.setOnClickListener {
        onAgencyClick(event.agency)
    }
}
