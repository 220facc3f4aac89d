/*
 * Reports IM socket login and reconnect progress; the three init overloads fill type, errorCode
 * and reason in that order and leave the remaining fields at their defaults.
 */
package com.elronor.wego_core.im.event.socket

/**
 * errorCode defaults to -1 and reason to null, so init(type) yields (type, -1, null).
 */
data class SocketStateEvent(val type: String, val errorCode: Int = -1, val reason: String? = null){
    companion object {
        const val SOCKET_IM_CONNECT_LOGIN_ERROR = "SOCKET_IM_CONNECT_LOGIN_ERROR"
        const val SOCKET_IM_CONNECT_LOGIN_START = "SOCKET_IM_CONNECT_LOGIN_START"
        const val SOCKET_IM_CONNECT_LOGIN_SUCCESS = "SOCKET_IM_CONNECT_LOGIN_SUCCESS"

        const val IM_RECONNECT_LOGIN = "IM_RECONNECT_LOGIN"
        const val IM_RECONNECT_LOGIN_FAIL = "IM_RECONNECT_LOGIN_FAIL"
        const val IM_RECONNECT_LOGIN_SUCCESS = "IM_RECONNECT_LOGIN_SUCCESS"

        @JvmStatic
        fun init(type: String): SocketStateEvent {
            return SocketStateEvent(type)
        }

        @JvmStatic
        fun init(type: String, errorCode: Int): SocketStateEvent {
            return SocketStateEvent(type, errorCode)
        }

        @JvmStatic
        fun init(type: String, errorCode: Int, reason: String?): SocketStateEvent {
            return SocketStateEvent(type, errorCode, reason)
        }
    }


}
