/*
 * Gives two custom actions fixed integer codes, 777 and 778.
 */
package com.elronor.wego_framework.im.constants

enum class CustomActionCode(val code:Int) {
    HeartBeatTimeOut(777),
    CloseStopSocket(778)
}
