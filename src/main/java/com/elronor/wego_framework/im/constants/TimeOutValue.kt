/*
 * Durations in milliseconds; for example, TimeOut is 15000 ms, which is 15 seconds.
 */
package com.elronor.wego_framework.im.constants

enum class TimeOutValue(val millis:Long) {
    Reconnect(3000),
    TimeOut(15000),
    HeartBeatRate(5000)
}
