/*
 * Holds one event id, HeartBeat, with the negative value -1000.
 */
package com.elronor.wego_framework.im.constants

enum class EventId(val id:Int) {
    HeartBeat(-1000) //Heartbeat
}
