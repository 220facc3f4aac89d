/*
 * Tells a first connection (0) apart from a reconnection (1) by an integer state.
 */
package com.elronor.wego_framework.im.constants

enum class ReconnectState(val state:Int) {
    Connect(0),
    Reconnect(1)
}
