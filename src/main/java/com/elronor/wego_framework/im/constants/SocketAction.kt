/*
 * Socket outcome kinds whose actionId runs from 0 to 4 in declaration order.
 */
package com.elronor.wego_framework.im.constants

enum class SocketAction(val actionId:Int) {
    TimeOut(0),
    Success(1),
    Error(2),
    CallbackMessage(3),
    Disconnect(4)
}
