/*
 * Carries a user-state change as a string type tag with a user id and follow flag, and the
 * companion builds follow events.
 */
package com.elronor.wego_component.user.event

data class UserStateEvent(
    val type: String,
    val userId: String,
    val follow: Boolean = false
) {
    companion object {
        const val FOLLOW_USER = "followUser"

        /**
         * Always tags the event with FOLLOW_USER.
         */
        fun followUser(userId: String, follow: Boolean): UserStateEvent {
            return UserStateEvent(
                type = FOLLOW_USER,
                userId = userId,
                follow = follow
            )
        }
    }
}
