/*
 * Lists the seat layouts, each pairing a seat count with a label string resource and an index.
 */
package com.elronor.wego_core.frame.bean

import com.elronor.wego_core.R

enum class MicrophoneSeatsType(val seatCount: Int, val stringResID: Int, val index: Int) {
    SeatsOf5(5, R.string.simple, 0),
    SeatsOf10(10, R.string.classic, 1),
    SeatsOf15(15, R.string.joyful, 2),
    SeatsOf20(20, R.string.party, 3);
}
