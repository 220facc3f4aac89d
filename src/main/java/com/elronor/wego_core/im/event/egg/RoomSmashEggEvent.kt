/*
 * Wraps smash-egg banner info in an event tagged with a type string; roomSmashEgg builds the
 * ROOM_SMASH_EGG_BANNER event with non-null info.
 */
package com.elronor.wego_core.im.event.egg

import com.elronor.wego_core.frame.bean.SmashEggBannerInfo

public class RoomSmashEggEvent(
    val type: String,
    val smashEggBannerInfo: SmashEggBannerInfo? = null
) {

    public companion object {
        public const val ROOM_SMASH_EGG_BANNER = "ROOM_SMASH_EGG_BANNER"

        public fun roomSmashEgg(
            smashEggBannerInfo: SmashEggBannerInfo
        ): RoomSmashEggEvent =
            RoomSmashEggEvent(ROOM_SMASH_EGG_BANNER, smashEggBannerInfo)
    }
}
