/*
 * Pairs each close reason with a fixed integer code: 408, 409 and 410.
 */
package com.elronor.wego_framework.im.constants

enum class CallbackCode(val code:Int) {
    ReasonTimeOut(408),
    Disconnect(409),
    SelfClose(410)
}
