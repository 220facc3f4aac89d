package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

/**
 * "state" is required. isDisconnect is derived, so the adapter neither reads nor writes it.
 */
@JsonClass(generateAdapter = true)
class LorradorGameNetworkStateInfo(val state: Int) {
    // A state of 0 means the game network is disconnected
    val isDisconnect: Boolean
        get() = state == 0
}
