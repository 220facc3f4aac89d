/*
 * Maps event kinds to integer codes; Default is zero and the rest are negative.
 */
package com.elronor.wego_framework.im.constants

enum class EventCode(val code:Int) {
    Default(0),
    KickOff(-100),
    NoNeed(-101),
    HeartBeat(-102)
}
