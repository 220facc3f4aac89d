/*
 * Signals a change of a given kind, such as login state or recent contacts, by a type string.
 */
package com.elronor.wego_core.netease.event

data class NimStateEvent(val type: String) {
    companion object {
        const val TYPE_LOGIN_STATE = "TYPE_LOGIN_STATE"
        const val TYPE_RECENT_CONTACTS = "TYPE_RECENT_CONTACTS"

        fun init(type: String): NimStateEvent {
            return NimStateEvent(type)
        }
    }
}
