/*
 * Represents room red-packet changes as events: each factory pairs one of three public type tags
 * with the packet info, and receivers check type to tell creation, destruction and the all-room
 * banner apart.
 */
package com.elronor.wego_core.im.event.redpacket

import com.elronor.wego_core.redpacket.RedPackageInfo

/**
 * redPackageInfo is null only when the constructor is called directly without it; every companion
 * factory passes a non-null value.
 */
class RedPackageEvent(val type: String, val redPackageInfo: RedPackageInfo? = null) {
    companion object {
        const val ROOM_CREATE_RED_PACKAGE_EVENT = "ROOM_CREATE_RED_PACKAGE_EVENT"
        const val ROOM_DESTROY_RED_PACKAGE_BAG_EVENT = "ROOM_DESTROY_RED_PACKAGE_BAG_EVENT"
        const val ROOM_ALL_ROOM_RED_PACKAGE_BANNER_EVENT = "ROOM_ALL_ROOM_RED_PACKAGE_BANNER_EVENT"
        fun roomCreateRedPackage(redPackageInfo: RedPackageInfo): RedPackageEvent {
            return RedPackageEvent(ROOM_CREATE_RED_PACKAGE_EVENT, redPackageInfo)
        }

        fun roomDestroyRedPackage(redPackageInfo: RedPackageInfo): RedPackageEvent {
            return RedPackageEvent(ROOM_DESTROY_RED_PACKAGE_BAG_EVENT, redPackageInfo)
        }

        fun roomAllRoomRedPackageBanner(redPackageInfo: RedPackageInfo): RedPackageEvent {
            return RedPackageEvent(ROOM_ALL_ROOM_RED_PACKAGE_BANNER_EVENT, redPackageInfo)
        }
    }
}
