/*
 * Pairs a KickOff with a type tag; userBeBanByAdmin always tags it UserBeBanByAdminEvent, and that
 * constant is private to the companion.
 */
package com.elronor.wego_core.im.event.kickoff

import com.elronor.wego_core.im.bean.kickoff.KickOff

public data class KickOffEvent(
    val type: String,
    val kickOff: KickOff
) {

    public companion object {

        private const val UserBeBanByAdminEvent = "UserBeBanByAdminEvent"

        public fun userBeBanByAdmin(kickOff: KickOff): KickOffEvent {
            return KickOffEvent(
                type = UserBeBanByAdminEvent,
                kickOff = kickOff
            )
        }
    }
}
