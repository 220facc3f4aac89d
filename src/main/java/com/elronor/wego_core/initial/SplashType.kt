/*
 * Names four splash kinds, each tied to a fixed integer code from 0 to 3.
 */
package com.elronor.wego_core.initial

enum class SplashType(val value: Int) {
    Invalid(0),
    AppPage(1),
    ChatRoomPage(2),
    WebPage(3)
}
