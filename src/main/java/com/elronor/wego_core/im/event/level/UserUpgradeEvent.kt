/*
 * Pairs a UserUpgrade with a type tag; init always tags it USER_UPGRADE, so any other type value
 * must come through the public constructor.
 */
package com.elronor.wego_core.im.event.level

import com.elronor.wego_core.im.bean.level.UserUpgrade

public data class UserUpgradeEvent(
    val type: String,
    val userUpgrade: UserUpgrade,
) {

    public companion object {
        private const val USER_UPGRADE = "USER_UPGRADE"

        public fun init(
            userUpgrade: UserUpgrade,
        ): UserUpgradeEvent {
            return UserUpgradeEvent(
                USER_UPGRADE,
                userUpgrade,
            )
        }
    }
}
