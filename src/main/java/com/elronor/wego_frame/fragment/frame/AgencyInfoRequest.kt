/*
 * Fetches a user's agency info through the fragment's presenter and broadcasts it as an
 * AgencyUpdateEvent tagged "type_agency_update" together with the same userId.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.agency.AgencyUpdateEvent
import com.drake.channel.sendEvent

class AgencyInfoRequest(
    private val userId: Long,
    private val fragment: BaseRoomDetailFragment<*, *>
) {

    /**
     * Suspends until getUserAgencyInfo returns, then sends that result unchanged.
     */
    suspend fun request() {
        fragment.getMvpPresenter()
            .getUserAgencyInfo(userId)
            .let { agency ->
                sendEvent(AgencyUpdateEvent("type_agency_update", userId, agency))
            }
    }
}
