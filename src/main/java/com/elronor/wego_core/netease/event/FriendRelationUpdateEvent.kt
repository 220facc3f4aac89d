/*
 * Event carrying a relationship change kind, meant to be one of the string constants below, plus
 * the affected accounts, which may be null.
 */
package com.elronor.wego_core.netease.event

data class FriendRelationUpdateEvent(
    val type: String,
    val accounts: List<String>? = null
) {
    companion object {
        const val FRIEND_ADDED_OR_UPDATED = "FRIEND_ADDED_OR_UPDATED"
        const val FRIEND_ADDED_OR_UPDATED_CLICKED = "FRIEND_ADDED_OR_UPDATED_CLICKED"
        const val FRIEND_DELETED = "FRIEND_DELETED"
        const val ADD_USERS_TO_BLACK_LIST = "ADD_USERS_TO_BLACK_LIST"
        const val REMOVE_USERS_FROM_BLACK_LIST = "REMOVE_USERS_FROM_BLACK_LIST"

        fun init(type:String, accounts: List<String>?): FriendRelationUpdateEvent {
            return FriendRelationUpdateEvent(type, accounts)
        }

        /**
         * The no-argument form builds a clicked event with accounts left null.
         */
        fun init(): FriendRelationUpdateEvent {
            return FriendRelationUpdateEvent(FRIEND_ADDED_OR_UPDATED_CLICKED)
        }
    }
}
