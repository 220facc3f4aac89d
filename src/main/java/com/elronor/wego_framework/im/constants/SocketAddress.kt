/*
 * Named WebSocket endpoint strings; Release and Release18 hold the same value.
 */
package com.elronor.wego_framework.im.constants

enum class SocketAddress (val address:String) {
    Release("wss://im.app.example/"),
    Release18("wss://im.app.example/"),
    Debug("wss://im.debug.example/")
}
